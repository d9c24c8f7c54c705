/*
 * Runs one test paper. It reads the paper id from the "params" extra, fetches that paper's
 * questions and shows one PsyTestQuestionFragment per question in a ViewPager. The public nextPage
 * advances the pager, and the public submitAnswer sends the collected answers. mPsyQuestionDatas
 * is the same list the pages were built from. submitAnswer reads each item's user answer from it,
 * so answers must be stored on those objects before submitting. Both requests need
 * BaseApplication.TOKEN. A successful submit opens PsyAnswerActivity with the result and closes
 * this screen.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.psy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.psy.PsyAnswerBean;
import com.belbetia.healthysports.goodsleep.bean.psy.PsyAnswerData;
import com.belbetia.healthysports.goodsleep.bean.psy.PsyQuestionBean;
import com.belbetia.healthysports.goodsleep.bean.psy.PsyQuestionData;
import com.belbetia.healthysports.goodsleep.ui.activity.PsyAnswerActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.WechatLoginActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.QuestionFgPageAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.psy.DoQuestionFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.psy.PsyTestQuestionFragment;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pay.dora.gz.com.pay.ToastUtils;

/**
 * 测试问题
 */

public class PsychologicalTestingActivity extends BaseTitleActivity {

    private final static String TAG = "PsychologicalTestingActivity";
    @BindView(R.id.vp_viewpager)
    ViewPager viewPager;
    private List<DoQuestionFragment> questionFragmentLists = new ArrayList<>();
    private String mPaperId;
    /**
     * Index of the visible page. The page-change listener and nextPage both keep it up to date.
     */
    private int currnetPos = 0;
    /**
     * Number of questions. It stays zero until questions load, so nextPage does nothing before
     * then.
     */
    private int allPageCount = 0;
    List<PsyQuestionData> mPsyQuestionDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_psychological_testing;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("心理健康测试");
        mPaperId = getIntent().getStringExtra("params");
        Log.e("PSY", "mPaperId=" + mPaperId);
        // A missing or empty paper id ends the screen before any request is made.
        if (mPaperId == null || mPaperId.equals("")) {
            showTips("测试ID有误!");
            finish();
            return;
        }
        obtainData(mPaperId);
    }

    private void obtainData(String paperid) {
        // Without a token the questions are not fetched and the user is sent to the login screen.
        // Note that the GET itself does not pass the token.
        if (BaseApplication.TOKEN == null) {
            ToastUtils.show(this, "还未登录，请先登录吧！");
            gotoActivity(WechatLoginActivity.class);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("paper_id", paperid);
        XHttp.obtain().get("https://api.example/applets/evaluation_volume", map, new HttpCallBack<PsyQuestionBean>() {
            @Override
            public void onSuccess(PsyQuestionBean data) {
                Log.e("PSY", "onSuccess=" + data);

                // Unlike the category screen, an empty list gets through here and is reported by
                // showQuestionList.
                if (data != null && data.getData() != null) {
                    showQuestionList(data.getData());
                } else {
                    showTips("没有数据");
                }
            }

            @Override
            public void onFailed(String error) {
                Log.e("PSY", "onFailed=" + error);
                showTips(error);
            }
        });

    }


    private void showQuestionList(List<PsyQuestionData> data) {
        mPsyQuestionDatas = data;
        if (data.size() > 0) {
            allPageCount = data.size();
            for (int i = 0; i < data.size(); i++) {
                // Each page receives its question object, its zero-based index and the total. For
                // example, 5 questions give indexes 0 to 4, each built with a total of 5.
                questionFragmentLists.add(new PsyTestQuestionFragment(data.get(i), i, allPageCount));
            }
            QuestionFgPageAdapter questionAdapter = new QuestionFgPageAdapter(getSupportFragmentManager(), questionFragmentLists);
            Log.e("PSY", "viewPager=" + viewPager);
            Log.e("PSY", "questionAdapter=" + questionAdapter);
            viewPager.setAdapter(questionAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Keeps currnetPos in step when the user swipes, so nextPage continues from
                    // the page actually shown.
                    currnetPos = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        } else {
            showTips("没有测试问题");
        }
    }

    public void nextPage() {
        // Stops at the last page. With 5 pages, position 3 moves to 4, while position 4 stays
        // where it is.
        if (currnetPos < allPageCount - 1) {
            currnetPos++;
            if (viewPager != null) {
                viewPager.setCurrentItem(currnetPos);
            }
        }
    }

    /**
     * Walks the questions in order and stops at the first one with an empty answer, showing its
     * 1-based number. For example, a blank third question reports question 3 and nothing is sent.
     * If the questions never loaded, the method does nothing.
     */
    public void submitAnswer() {
        boolean answer = true;
        if (mPsyQuestionDatas != null) {
            JSONObject jsonObject = new JSONObject();
            for (int i = 0; i < mPsyQuestionDatas.size(); i++) {
                if (TextUtils.isEmpty(mPsyQuestionDatas.get(i).getUser_answer())) {
                    showTips("第" + (i + 1) + "题未选择！");
                    answer = false;
                    break;
                } else {
                    // The id is turned into a string key. Two questions with the same id would
                    // keep only the later answer.
                    jsonObject.put(mPsyQuestionDatas.get(i).getId() + "", mPsyQuestionDatas.get(i).getUser_answer());
                }
            }

            if (!answer) {
                return;
            }
            Log.i("PsyTest", "mPsyQuestionDatas=" + mPsyQuestionDatas.toString());
            Log.i("PsyTest", "jsonObject.toJSONString()=" + jsonObject.toJSONString());
            submitTestAnswer(mPaperId, jsonObject.toJSONString());
        }
    }

    private void submitTestAnswer(final String id, String json) {
        if (BaseApplication.TOKEN == null) {
            showTips("请先登录！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("paper_id", id);
        map.put("answer", json);
        Log.e("PSY", "paper_id=" + id);
        Log.e("PSY", "answers=" + json);
        // The answers go as a single JSON string in the "answer" field, and the token is passed to
        // the POST.
        XHttp.obtain().post("https://api.example/applets/evaluation_submit", BaseApplication.TOKEN, map, new HttpCallBack<PsyAnswerBean>() {
            @Override
            public void onSuccess(PsyAnswerBean data) {
                Log.e("PSY", "onSuccess=" + data);

                if (data != null && data.getData() != null) {
                    showAnswer(data.getData());
                } else {
                    showTips("没有数据");
                }
            }

            @Override
            public void onFailed(String error) {
                Log.e("PSY", "onFailed=" + error);
                showTips(error);
            }
        });
    }

    /**
     * The result travels as the "params" extra, so PsyAnswerData must be Serializable or
     * Parcelable for putExtra to accept it. The activity then finishes, so going back does not
     * return to the finished test.
     */
    private void showAnswer(PsyAnswerData data) {
        Intent intent = new Intent(this, PsyAnswerActivity.class);
        intent.putExtra("params", data);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
