/*
 * Shows one multiple-choice question with up to four options and records the picked option letter
 * on the question object it was given. The constructor gives it the question, its zero-based
 * position and the total count, and onAttach gives it the hosting PsychologicalTestingActivity.
 * Picking an option stores the letter and asks the activity for the next page. On the last
 * question it also reveals the submit button, whose click asks the activity to submit.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.psy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.psy.PsyQuestionData;
import com.belbetia.healthysports.goodsleep.ui.activity.psy.PsychologicalTestingActivity;

/**
 * 答题
 */
public class PsyTestQuestionFragment extends DoQuestionFragment {

    /**
     * Set in onAttach by casting the context, so the host must be a PsychologicalTestingActivity
     * or attaching throws ClassCastException.
     */
    private PsychologicalTestingActivity mPsychologicalTestingActivity;
    /**
     * Zero-based index of this question among mCount questions.
     */
    private int mPos;
    private int mCount;
    private PsyQuestionData questionData;

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.rg_question)
    RadioGroup questionRg;

    @BindView(R.id.tv_index)
    TextView indexTv;
    @BindView(R.id.rb_option_a)
    RadioButton optionARb;
    @BindView(R.id.rb_option_b)
    RadioButton optionBRb;
    @BindView(R.id.rb_option_c)
    RadioButton optionCRb;
    @BindView(R.id.rb_option_d)
    RadioButton optionDRb;

    @BindView(R.id.btn_submit_test)
    Button submitTestBtn;

    /**
     * The question object is kept by reference, so the answer letter written later lands on the
     * same object the caller holds.
     */
    public PsyTestQuestionFragment(PsyQuestionData questionData, int position, int count) {
        this.questionData = questionData;
        mPos = position;
        mCount = count;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_do_test_psy;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPsychologicalTestingActivity = (PsychologicalTestingActivity) context;
    }

    @Override
    public void initView() {
        submitTestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPsychologicalTestingActivity != null) {
                    mPsychologicalTestingActivity.submitAnswer();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Shown one-based: position 0 of 10 reads 1/10.
        indexTv.setText((mPos + 1) + "/" + mCount);
        titleTv.setText("题目" + (mPos + 1) + ":" + questionData.getTitle());

        // An option whose text is null or empty is hidden, so a question with only A and B shows
        // two buttons.
        if (TextUtils.isEmpty(questionData.getOption_a())) {
            optionARb.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(questionData.getOption_b())) {
            optionBRb.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(questionData.getOption_c())) {
            optionCRb.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(questionData.getOption_d())) {
            optionDRb.setVisibility(View.GONE);
        }

        optionARb.setText(questionData.getOption_a());
        optionBRb.setText(questionData.getOption_b());
        optionCRb.setText(questionData.getOption_c());
        optionDRb.setText(questionData.getOption_d());

        questionRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Maps the checked button to its letter; any other id leaves the stored answer
                // unchanged but still moves to the next page.
                switch (checkedId) {
                    case R.id.rb_option_a:
                        if (questionData != null) {
                            questionData.setUser_answer("A");
                        }
                        break;
                    case R.id.rb_option_b:
                        if (questionData != null) {
                            questionData.setUser_answer("B");
                        }
                        break;
                    case R.id.rb_option_c:
                        if (questionData != null) {
                            questionData.setUser_answer("C");
                        }
                        break;
                    case R.id.rb_option_d:
                        if (questionData != null) {
                            questionData.setUser_answer("D");
                        }
                        break;

                }

                // Paging happens on every pick, before the last-page check below.
                if (mPsychologicalTestingActivity != null) {
                    mPsychologicalTestingActivity.nextPage();
                }

                // Only the last question shows submit: with mCount 10, that is position 9.
                if (mPos == mCount - 1) {
                    submitTestBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int submitAnswer() {
        return 0;
    }
}
