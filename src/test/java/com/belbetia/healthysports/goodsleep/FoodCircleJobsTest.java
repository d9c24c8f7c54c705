/*
 * Drives the food-ranking, good-sleep circle, pregnancy food, inspection, diet, prenatal audio and
 * breed music screens under Robolectric. Each test launches an activity or hosts a fragment, then
 * taps list rows and buttons as a user would. Each test follows one path from a list to the
 * screens it opens and checks the texts and counts on screen. The later tests check the refusals:
 * no login, another user's comment, no pictures, an empty query and missing intent extras. The
 * static helpers at the end count adapter data, click and then idle the main looper, rebuild
 * intents through a Parcel, read the load-more footer and post a form straight to the backend.
 * Tests that need a user call startLoggedIn first; the rest run with none.
 */
package com.belbetia.healthysports.goodsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.BreedEatActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.BreedFoodListActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.BreedFoodListDetailActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.BreedInspectionActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.BreedInspectionDetailsActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.BreedPregnancyDietActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.BreedPrenatalEducationActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.GoodSleepCircleBigPicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.GoodSleepCircleDetailActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.PictureDetailsActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.PlusImageActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.PublishGoodSleepCircleActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepModitationActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.WechatLoginActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.food.FoodDetailActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.food.FoodListsActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.food.FoodRankingActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.breed.BreedMusicAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.BreedMusicFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.GoodSleepCircleFragment;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import pay.dora.gz.com.pay.share_login.WXShareOrLogin;
import stubserver.StubBackend;

/** Food ranking, the good-sleep circle and the pregnancy screens, opened as the host would. */
public class FoodCircleJobsTest extends AppTest {

    @Test
    public void foodTagsListsAndDetail() {
        FoodRankingActivity ranking = launch(FoodRankingActivity.class);
        titleBarAbove(ranking, R.id.rlv_food_list);
        RecyclerView menu = ranking.findViewById(R.id.rlv_food_menu);
        RecyclerView tags = ranking.findViewById(R.id.rlv_food_list);
        // The menu holds two entries once loaded. The tag list's row 1 is checked before any tap;
        // tapping menu entry 1 then swaps the tag list for that entry's two tags.
        waitFor("the tags", () -> menu.getAdapter().getItemCount() == 2);
        assertEquals("低卡水果", text(row(tags, 1), R.id.tv_food));
        tap(menu, 1);
        assertEquals(2, tags.getAdapter().getItemCount());
        assertEquals("助眠食物", text(row(tags, 0), R.id.tv_food));
        tap(tags, 0);

        // opened is used rather than follow because FoodListsActivity starts only after the tapped
        // tag's foods come back. Its heading carries the tag name, and its list holds three foods;
        // the second is ranked 2 with the value 89.
        FoodListsActivity lists = opened(ranking, FoodListsActivity.class);
        titleBarAbove(lists, R.id.tv_food_name);
        assertEquals("助眠食物", text(lists, R.id.tv_food_name));
        RecyclerView foods = lists.findViewById(R.id.rlv_food_details);
        assertEquals(3, foods.getAdapter().getItemCount());
        assertEquals("牛奶", text(row(foods, 0), R.id.tv_food));
        assertEquals("2", text(row(foods, 1), R.id.tv_index));
        assertEquals("89", text(row(foods, 1), R.id.tv_data));
        tap(foods, 1);

        // The second food's detail also lists that food's ranks within two tags, and row 1 of
        // rlv_rank gives rank 2 in the tag opened above.
        FoodDetailActivity detail = opened(lists, FoodDetailActivity.class);
        titleBarAbove(detail, R.id.tv_name);
        assertEquals("香蕉", text(detail, R.id.tv_name));
        assertEquals("黄灯食物", text(detail, R.id.tv_food_color));
        assertEquals("0%", text(detail, R.id.tv_percent));
        assertEquals("热量低于同类（低卡水果）", text(detail, R.id.tv_percent_name));
        RecyclerView ranks = detail.findViewById(R.id.rlv_rank);
        assertEquals(2, ranks.getAdapter().getItemCount());
        assertEquals("助眠食物", text(row(ranks, 1), R.id.tv_name));
        assertEquals("2", text(row(ranks, 1), R.id.tv_rank));
    }

    /** The screen's title bar (rl_bg) holds the back button and the title; the content lies outside it. */
    private static void titleBarAbove(Activity screen, int content) {
        ViewGroup bar = screen.findViewById(R.id.rl_bg);
        // The back button and the title must both be direct children of rl_bg, not merely
        // somewhere deeper inside it.
        assertEquals(bar, screen.findViewById(R.id.iv_title_left).getParent());
        assertEquals(bar, screen.findViewById(R.id.tv_title_txt).getParent());
        // findViewById on the bar searches only the bar and its descendants, so null here proves
        // the content view lies outside the title bar.
        assertNull(bar.findViewById(content));
    }

    @Test
    public void circleFeedPagesLikesAndShares() {
        // Likes and shares need a logged-in user; circleWithoutLoginAsksForIt covers the same
        // actions with none.
        startLoggedIn();
        FragmentActivity host = host(new GoodSleepCircleFragment());
        RecyclerView feed = host.findViewById(R.id.rlv_gs_circle);
        waitFor("page 1", () -> data(feed) == 10);
        // The first page holds ten posts. Row index 10 is one past them, so fetching it brings the
        // end of the list into view, after which page 2 is expected to raise the count to 11.
        row(feed, 10);
        waitFor("page 2", () -> data(feed) == 11);
        assertEquals("戒掉了晚上的咖啡。", text(row(feed, 10), R.id.tv_goodsleep));
        // Page 2 adds only one post, so the footer turns to the no-more text and the count stays
        // at 11 with no third page.
        waitFor("the end of the feed", () -> "没有更多了".equals(footer(feed)));
        assertEquals(11, data(feed));

        assertEquals("0", text(row(feed, 1), R.id.tv_praise_num));
        // ll_price is the like control. The row's count goes from 0 to 1, and a detail screen
        // opened from that row must show the same 1, so the like is kept for the post and not only
        // in the list row.
        row(feed, 1).findViewById(R.id.ll_price).performClick();
        waitFor("the like", () -> "1".equals(text(row(feed, 1), R.id.tv_praise_num)));
        tap(feed, 1);
        GoodSleepCircleDetailActivity detail = opened(host, GoodSleepCircleDetailActivity.class);
        waitFor("the liked post", () -> "1".equals(text(detail, R.id.tv_praise_num)));

        // A second click on the same control takes the like back. A fresh detail screen is opened
        // and, once the post's text has arrived, shows 0 again.
        row(feed, 1).findViewById(R.id.ll_price).performClick();
        waitFor("the unlike", () -> "0".equals(text(row(feed, 1), R.id.tv_praise_num)));
        tap(feed, 1);
        GoodSleepCircleDetailActivity again = opened(host, GoodSleepCircleDetailActivity.class);
        waitFor("the unliked post", () -> "坚持十一点前睡觉的第七天。".equals(text(again, R.id.tv_goodsleep)));
        assertEquals("0", text(again, R.id.tv_praise_num));

        // WXShareOrLogin.lastShare records the last share: the link is the user's invite URL and
        // the description is the post's own text.
        row(feed, 1).findViewById(R.id.iv_share).performClick();
        assertEquals(BaseApplication.mPersonalData.getInvite_url(), WXShareOrLogin.lastShare.url);
        assertEquals("坚持十一点前睡觉的第七天。", WXShareOrLogin.lastShare.description);
    }

    @Test
    public void postDetailCommentsAndBigPicture() {
        startLoggedIn();
        // The post id travels as the string extra params. Post 3 has two pictures and starts with
        // no comments.
        GoodSleepCircleDetailActivity detail = launch(GoodSleepCircleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodSleepCircleDetailActivity.class).putExtra("params", "3"));
        RecyclerView pics = detail.findViewById(R.id.rlv_pic);
        RecyclerView comments = detail.findViewById(R.id.rlv_comment);
        waitFor("the post", () -> data(pics) == 2);
        assertEquals("0", text(detail, R.id.tv_monment_num));
        // A second tap on the like takes it back.
        String likes = text(detail, R.id.tv_praise_num);
        // likes is read only after the post has loaded, so the check holds whatever count post 3
        // starts with. Each press idles the main looper, which lets the second press through.
        press(detail, R.id.ll_price);
        waitFor("the like", () -> String.valueOf(Integer.parseInt(likes) + 1).equals(text(detail, R.id.tv_praise_num)));
        press(detail, R.id.ll_price);
        waitFor("the unlike", () -> likes.equals(text(detail, R.id.tv_praise_num)));

        EditText box = detail.findViewById(R.id.et_comment_content);
        // An empty box is refused with a toast. After each accepted comment the list grows by one
        // and the box is cleared, so the second setText starts from an empty box.
        press(detail, R.id.btn_publish_comment);
        assertEquals("请输入评论！", lastToast());
        box.setText("同款呼吸法，很快睡着");
        press(detail, R.id.btn_publish_comment);
        waitFor("the first comment", () -> data(comments) == 1);
        box.setText("第二天也有效");
        press(detail, R.id.btn_publish_comment);
        waitFor("the second comment", () -> data(comments) == 2);
        assertEquals("2", text(detail, R.id.tv_monment_num));
        assertEquals("", box.getText().toString());

        // Comment 0 was written by the logged-in user, so its delete button shows. Deleting goes
        // through a dialog whose confirmTV must be clicked; then the other comment moves to row 0
        // and the count falls from 2 to 1.
        View own = row(comments, 0).findViewById(R.id.btn_delete);
        assertEquals(View.VISIBLE, own.getVisibility());
        own.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTV).performClick();
        waitFor("the deletion", () -> data(comments) == 1);
        assertEquals("第二天也有效", text(row(comments, 0), R.id.tv_goodsleep));
        assertEquals("1", text(detail, R.id.tv_monment_num));

        // Tapping picture 1 opens the big-picture pager at item 1. The counter is one-based, so
        // item 1 shows 2 of 2, and paging to item 0 shows 1.
        row(pics, 1).findViewById(R.id.pv_pic).performClick();
        GoodSleepCircleBigPicActivity big = follow(detail, GoodSleepCircleBigPicActivity.class);
        ViewPager pager = big.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2", text(big, R.id.tv_pic_allnum));
        assertEquals("2", text(big, R.id.tv_pic_num));
        pager.setCurrentItem(0);
        assertEquals("1", text(big, R.id.tv_pic_num));
    }

    @Test
    public void publishPostWithPicturesAndPreview() throws Exception {
        startLoggedIn();
        FragmentActivity feed = host(new GoodSleepCircleFragment());
        // The publish grid keeps one cell beyond the chosen pictures: it starts at 1, three picked
        // pictures give 4, and one deletion gives 3.
        feed.findViewById(R.id.rl_publish).performClick();
        PublishGoodSleepCircleActivity publish = follow(feed, PublishGoodSleepCircleActivity.class);
        GridView grid = publish.findViewById(R.id.gridView);
        assertEquals(1, grid.getCount());

        pickCell(grid, 0);
        // Tapping cell 0 starts an activity from the com.luck.picture.lib package. Its result is
        // built with PictureSelector.putIntentResult around three LocalMedia, as if the user had
        // picked them.
        Intent gallery = shadowOf(publish).getNextStartedActivity();
        assertTrue(gallery.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            picked.add(picture(name));
        }
        shadowOf(publish).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        assertEquals(4, grid.getCount());

        pickCell(grid, 1);
        // Cell 1 is the second picture, so the preview opens on it as 2/3, and deleting it leaves
        // two pictures shown as 2/2. The preview's intent and its result both pass through
        // parcelled, so the two screens share no objects.
        Intent previewIntent = shadowOf(publish).getNextStartedActivity();
        PlusImageActivity preview = launch(PlusImageActivity.class, parcelled(previewIntent));
        assertEquals("2/3", text(preview, R.id.tv_title_txt));
        preview.findViewById(R.id.btn_plus_delete).performClick();
        assertEquals("2/2", text(preview, R.id.tv_title_txt));
        // The back button finishes the preview. Its result code and intent are then handed to the
        // publish screen by hand, which shrinks the grid to 3 cells.
        preview.findViewById(R.id.iv_title_left).performClick();
        assertTrue(preview.isFinishing());
        shadowOf(publish).receiveResult(previewIntent, shadowOf(preview).getResultCode(), parcelled(shadowOf(preview).getResultIntent()));
        assertEquals(3, grid.getCount());

        // Publishing with no text is refused with a toast. Once text is set, the post is sent and
        // the screen finishes with a success toast.
        publish.findViewById(R.id.btn_publish).performClick();
        waitFor("the empty text refused", () -> "请输入内容！".equals(lastToast()));
        ((EditText) publish.findViewById(R.id.et_goodsleep)).setText("今天的晚霞");
        publish.findViewById(R.id.btn_publish).performClick();
        waitFor("the post", publish::isFinishing);
        assertEquals("发布成功", lastToast());

        // A freshly hosted feed shows the new post first, marked as the user's own and carrying
        // the two pictures left after the deletion. The post with the seventh-day text moves one
        // row down, to row 2.
        RecyclerView list = host(new GoodSleepCircleFragment()).findViewById(R.id.rlv_gs_circle);
        waitFor("the feed", () -> data(list) == 10);
        assertEquals("今天的晚霞", text(row(list, 0), R.id.tv_goodsleep));
        assertEquals("我", text(row(list, 0), R.id.tv_myself));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_myself).getVisibility());
        assertEquals(2, ((GridView) row(list, 0).findViewById(R.id.gridView)).getCount());
        assertEquals("坚持十一点前睡觉的第七天。", text(row(list, 2), R.id.tv_goodsleep));
    }

    @Test
    public void pregnancyFoodsByCategoryPagedAndByType() {
        BreedEatActivity eat = launch(BreedEatActivity.class);
        RecyclerView categories = eat.findViewById(R.id.rlv_foods);
        waitFor("the categories", () -> data(categories) == 2);
        assertEquals("海鲜", text(row(categories, 1), R.id.tv_name));
        // Tapping category 0 opens its list, titled with the category name and paged 15 at a time.
        tap(categories, 0);

        BreedFoodListActivity list = follow(eat, BreedFoodListActivity.class);
        assertEquals("水果", text(list, R.id.tv_title_txt));
        RecyclerView foods = list.findViewById(R.id.rlv_foods_list);
        waitFor("page 1", () -> data(foods) == 15);
        // Row 15 lies one past page 1, so fetching it brings the end into view, and page 2 adds a
        // single food.
        row(foods, 15);
        waitFor("page 2", () -> data(foods) == 16);
        assertEquals("山楂", text(row(foods, 15), R.id.tv_food));
        tap(foods, 0);
        // Food 0's detail lists four entries, and each row pairs a question with a short answer.
        BreedFoodListDetailActivity detail = follow(list, BreedFoodListDetailActivity.class);
        assertEquals("榴莲", text(detail, R.id.tv_title_txt));
        RecyclerView tags = detail.findViewById(R.id.rlv_foods_list);
        assertEquals(4, tags.getAdapter().getItemCount());
        assertEquals("婴幼儿敢吃榴莲吗", text(row(tags, 3), R.id.tv_food));
        assertEquals("1岁后少量尝试", text(row(tags, 3), R.id.tv_desc));

        // Back on the category screen, ll_eat_ok opens a list only after the backend answers,
        // hence opened. That list mixes foods from different categories: a fruit at row 0, a
        // seafood at row 1.
        press(eat, R.id.ll_eat_ok);
        BreedFoodListActivity okToEat = opened(eat, BreedFoodListActivity.class);
        RecyclerView ok = okToEat.findViewById(R.id.rlv_foods_list);
        assertEquals(9, data(ok));
        assertEquals("苹果", text(row(ok, 0), R.id.tv_food));
        assertEquals("虾", text(row(ok, 1), R.id.tv_food));
    }

    @Test
    public void pregnancyInspectionsDietAndPrenatalAudio() {
        BreedInspectionActivity inspections = launch(BreedInspectionActivity.class);
        RecyclerView visits = inspections.findViewById(R.id.rlv_inspection);
        // The inspection and diet lists are asserted without waiting, so they must be filled as
        // soon as the screen is launched.
        assertEquals(2, visits.getAdapter().getItemCount());
        assertEquals("孕11-13周", text(row(visits, 1), R.id.tv_content));
        tap(visits, 1);
        // Row 1 opens the second visit; its title joins the week range with visit number 2.
        BreedInspectionDetailsActivity visit = follow(inspections, BreedInspectionDetailsActivity.class);
        assertEquals("孕11-13周第2次产检", text(visit, R.id.tv_inspection_title));
        assertEquals("NT检查。", text(visit, R.id.tv_special_inspection_content));

        BreedPregnancyDietActivity diet = launch(BreedPregnancyDietActivity.class);
        RecyclerView tips = diet.findViewById(R.id.rlv_breed_music);
        assertEquals(2, tips.getAdapter().getItemCount());
        assertEquals("孕中期营养", text(row(tips, 1), R.id.tv_name));
        tap(tips, 1);
        PictureDetailsActivity picture = follow(diet, PictureDetailsActivity.class);
        SubsamplingScaleImageView big = picture.findViewById(R.id.iv_big);
        // The diet picture loads into a SubsamplingScaleImageView, so the test waits until
        // hasImage is true.
        waitFor("the picture", big::hasImage);

        BreedPrenatalEducationActivity education = launch(BreedPrenatalEducationActivity.class);
        RecyclerView audios = education.findViewById(R.id.rlv_breed_music);
        assertEquals(2, audios.getAdapter().getItemCount());
        tap(audios, 1);
        // An audio tap starts SleepModitationActivity and carries the tapped PlayerList as the
        // serializable extra params.
        Intent player = shadowOf(education).getNextStartedActivity();
        assertEquals(SleepModitationActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("身体扫描", ((PlayerList) player.getSerializableExtra("params")).getName());
    }

    @Test
    public void breedMusicPagesAndPlaysThroughTheService() {
        startLoggedIn();
        FragmentActivity host = host(new BreedMusicFragment());
        RecyclerView list = host.findViewById(R.id.rlv_breed_music);
        waitFor("page 1", () -> data(list) == 10);
        row(list, 10);
        waitFor("page 2", () -> data(list) == 11);
        BreedMusicAdapter adapter = (BreedMusicAdapter) list.getAdapter();
        for (PlayerList audio : adapter.getDataLists()) {
            // Before any play tap, each audio URL gets a MediaInfo of 60000 ms with no preparation
            // delay, so ShadowMediaPlayer can prepare and play every source in the list.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAudio_url()), new MediaInfo(60000, 0));
        }
        assertEquals("月光奏鸣曲", text(row(list, 10), R.id.tv_name));

        // service is read directly by the test. The first tap plays row 0's audio, a second tap on
        // the same row stops it, and a tap on row 1 switches to that audio and moves the selected
        // flag from item 0 to item 1.
        row(list, 0).findViewById(R.id.iv_play).performClick();
        waitFor("the first audio", () -> service.isPlaying());
        assertEquals("月光摇篮曲", service.getPlayrList().getName());
        row(list, 0).findViewById(R.id.iv_play).performClick();
        assertTrue(!service.isPlaying());
        row(list, 1).findViewById(R.id.iv_play).performClick();
        waitFor("the second audio", () -> service.isPlaying());
        assertEquals("小星星变奏", service.getPlayrList().getName());
        assertTrue(adapter.getItem(1).isSelect());
        assertTrue(!adapter.getItem(0).isSelect());
    }

    // ---- rules and error paths the jobs rest on ----

    @Test
    public void circleWithoutLoginAsksForIt() {
        // No startLoggedIn here. Viewing a post works, but commenting, publishing and sharing are
        // each refused; publishing also starts WechatLoginActivity, and sharing leaves lastShare
        // null.
        GoodSleepCircleDetailActivity detail = launch(GoodSleepCircleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodSleepCircleDetailActivity.class).putExtra("params", "3"));
        waitFor("the post", () -> data(detail.findViewById(R.id.rlv_pic)) == 2);
        ((EditText) detail.findViewById(R.id.et_comment_content)).setText("路过");
        press(detail, R.id.btn_publish_comment);
        assertEquals("您还未登录！", lastToast());

        PublishGoodSleepCircleActivity publish = launch(PublishGoodSleepCircleActivity.class);
        publish.findViewById(R.id.btn_publish).performClick();
        assertEquals("请先登录", lastToast());
        assertEquals(WechatLoginActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());

        RecyclerView feed = host(new GoodSleepCircleFragment()).findViewById(R.id.rlv_gs_circle);
        waitFor("the feed", () -> data(feed) == 10);
        row(feed, 0).findViewById(R.id.iv_share).performClick();
        assertEquals("请先登录", lastToast());
        assertEquals(null, WXShareOrLogin.lastShare);
    }

    @Test
    public void onlyOwnCommentsCanBeDeletedAndAPostNeedsPictures() throws Exception {
        startLoggedIn();
        // tokenFor gives another user's token, and the form posts one comment on post 3 as that
        // user before the screen opens. The list therefore starts with one comment that is not the
        // logged-in user's.
        String other = StubBackend.tokenFor("13800000002");
        assertEquals(200, backendPost("https://api.circle-service.example/applets/dynamic_comment_save", other, "id=3&parent_id=0&content=%E5%90%8C%E6%84%9F"));
        GoodSleepCircleDetailActivity detail = launch(GoodSleepCircleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodSleepCircleDetailActivity.class).putExtra("params", "3"));
        RecyclerView comments = detail.findViewById(R.id.rlv_comment);
        waitFor("the other's comment", () -> data(comments) == 1);
        ((EditText) detail.findViewById(R.id.et_comment_content)).setText("我也是");
        press(detail, R.id.btn_publish_comment);
        waitFor("the own comment", () -> data(comments) == 2);
        assertEquals("同感", text(row(comments, 0), R.id.tv_goodsleep));
        // Delete shows only on the logged-in user's own comment: row 0, from the other user, hides
        // it and row 1 shows it.
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.VISIBLE, row(comments, 1).findViewById(R.id.btn_delete).getVisibility());

        // Text alone cannot be published: with no pictures chosen, a toast says so and the screen
        // stays open.
        PublishGoodSleepCircleActivity publish = launch(PublishGoodSleepCircleActivity.class);
        ((EditText) publish.findViewById(R.id.et_goodsleep)).setText("只有文字");
        publish.findViewById(R.id.btn_publish).performClick();
        assertEquals("没有图片", lastToast());
        assertTrue(!publish.isFinishing());
    }

    @Test
    public void breedFoodQueriesFollowTheTabAndSayWhenNothingMatches() {
        BreedEatActivity eat = launch(BreedEatActivity.class);
        TabLayout tabs = eat.findViewById(R.id.tabLayout);
        // The tab selected before pressing ll_eat_not decides the query. Tab 3 yields one food
        // with its age label; tab 1 matches nothing, so its list gets no adapter and a toast
        // reports the empty result.
        tabs.getTabAt(3).select();
        press(eat, R.id.ll_eat_not);
        BreedFoodListActivity baby = opened(eat, BreedFoodListActivity.class);
        RecyclerView foods = baby.findViewById(R.id.rlv_foods_list);
        assertEquals(1, data(foods));
        assertEquals("螃蟹", text(row(foods, 0), R.id.tv_food));
        assertEquals("36月+", text(row(foods, 0), R.id.iv_eat_baby));

        tabs.getTabAt(1).select();
        press(eat, R.id.ll_eat_not);
        BreedFoodListActivity none = opened(eat, BreedFoodListActivity.class);
        assertEquals(null, ((RecyclerView) none.findViewById(R.id.rlv_foods_list)).getAdapter());
        assertEquals("没有查询到食物数据！", lastToast());
    }

    @Test
    public void screensOpenedWithoutTheirDataCloseWithATip() {
        // Each screen is launched without its intent extras and must finish at once. Where a toast
        // is shown, lastToast is checked right after that launch.
        assertTrue(launch(FoodListsActivity.class).isFinishing());
        assertEquals("没有数据", lastToast());
        assertTrue(launch(FoodDetailActivity.class).isFinishing());
        assertTrue(launch(BreedInspectionDetailsActivity.class).isFinishing());
        assertEquals("数据有误", lastToast());
        assertTrue(launch(GoodSleepCircleBigPicActivity.class).isFinishing());
        assertEquals("传入图片有误！", lastToast());
        assertTrue(launch(PlusImageActivity.class).isFinishing());
        assertTrue(launch(GoodSleepCircleDetailActivity.class).isFinishing());
        assertEquals("传入id有误", lastToast());

        // With no active network, PictureDetailsActivity finishes and shows a no-network toast;
        // showedToast looks through every toast shown, not only the last.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertTrue(launch(PictureDetailsActivity.class).isFinishing());
        assertTrue(ShadowToast.showedToast("没有网络"));
    }

    // ---- helpers: what a user's tap on a list row does, and where it leads ----

    static int data(RecyclerView list) {
        // Counts getDataCount rather than getItemCount, so a load-more footer row is not included.
        // That is why page checks compare against 10, 11 or 15. A list left without an adapter
        // counts as 0 instead of throwing.
        return list.getAdapter() == null ? 0 : ((XRecyclerViewAdapter<?>) list.getAdapter()).getDataCount();
    }

    /** A tap on a view ButterKnife binds (its listener lets the next tap through once the main looper runs). */
    static void press(Activity activity, int id) {
        click(activity, id);
        // The like and unlike presses in postDetailCommentsAndBigPicture rely on this idle between
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a cell of the publish screen's picture grid. */
    static void pickCell(GridView grid, int position) {
        // Idling first lets the grid lay out its cells, since getChildAt returns only children
        // already attached. performItemClick answers true only when an item click listener is set,
        // so the assertion fails on a grid with none.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(grid.performItemClick(grid.getChildAt(position), position, position));
    }

    /** What the gallery hands back for one picture: a small real image, compressed as the app asks. */
    LocalMedia picture(String name) throws Exception {
        // An 8 by 8 PNG with one coloured pixel is written to the app's cache dir, so the path
        // points at a real, readable file. The compress path names the same file, and the media is
        // marked as already compressed.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0x3366CC);
        ImageIO.write(image, "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        return media;
    }

    /** An intent as the system hands it across: a copy, not the sender's objects. */
    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinding to position 0 after writing lets createFromParcel read from the start;
            // recycle in finally returns the parcel even if reading throws.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The load-more footer's text, once the list shows it. */
    static String footer(RecyclerView list) {
        // The last item is taken as the footer. It counts only as a LinearLayout whose second
        // child is a TextView; otherwise the empty string is returned, so the check fails until
        // such a footer shows.
        View last = row(list, list.getAdapter().getItemCount() - 1);
        return last instanceof LinearLayout && ((LinearLayout) last).getChildAt(1) instanceof TextView
                ? ((TextView) ((LinearLayout) last).getChildAt(1)).getText().toString() : "";
    }

    /** A form POST to the stand-in backend by another of its users; answers the HTTP status. */
    static int backendPost(String url, String token, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        // setDoOutput must come before getOutputStream. The token goes into Authorization as is,
        // with no scheme prefix.
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", token);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getResponseCode completes the exchange and gives the status;
        // onlyOwnCommentsCanBeDeletedAndAPostNeedsPictures expects 200 once the comment is stored.
        int code = connection.getResponseCode();
        connection.disconnect();
        return code;
    }

    /** Waits for the screen the given one starts (after an answer from the backend) and opens it. */
    static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // peekNextStartedActivity leaves the intent in place for follow to take. The wait covers
        // screens that start only after a backend answer, when follow alone would find nothing
        // yet.
        waitFor(cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, cls);
    }
}
