/*
 * Binds a list of ChatMessageBean rows into a RecyclerView, using each bean's type to pick a
 * received or sent layout and its view holder. Both bind paths show the message text and a time
 * header computed by getTime. getTime compares the row's timestamp with the previous row's and
 * hides the header when they are under a minute apart. getDay then adds a date prefix based on how
 * long ago the message was, measured against the current time. Timestamps are strings in the
 * "yyyy-MM-dd HH:mm:ss" form that returnTime also produces, and getLoacalBitmap decodes an image
 * file at reduced size.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.chat.ChatMessageBean;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ChatMessageBean.getType must return one of these view type codes for a row to get a holder.
     */
    public final static int FROM_USER_MSG = 0;
    public final static int TO_USER_MSG = 1;
    private Context context;
    public Handler handler;

    private List<ChatMessageBean> userList = new ArrayList<ChatMessageBean>();
    public boolean isPicRefresh = true;


    /**
     * The caller's list is kept by reference rather than copied, so the caller's later changes
     * appear after the usual notify calls.
     */
    public ChatRecyclerAdapter(Context context, List<ChatMessageBean> list ){
        this.context = context;
        this.userList = list;
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = manager.getDefaultDisplay();
        display.getMetrics(metrics);
        handler = new Handler();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessageBean user = userList.get(position);
        return user.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than the two constants falls through the switch, and null is returned.
        RecyclerView.ViewHolder holder = null;
        switch(viewType){
            case FROM_USER_MSG:
                View from_user_msg = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_list_item, parent, false);
                holder = new FromUserMsgViewHolder(from_user_msg);
                break;
            case TO_USER_MSG:
                View to_user_msg = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgto_list_item, parent, false);
                holder = new ToUserMsgViewHolder(to_user_msg);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){
        ChatMessageBean user = userList.get(position);
        // The type is recomputed for the same position, so the cast matches the holder built in
        // onCreateViewHolder as long as the bean's type has not changed since.
        switch(getItemViewType(position)){
            case FROM_USER_MSG:
                FromUserMsgViewHolder fromUserHolder = (FromUserMsgViewHolder)holder;
                fromMsgUserLayout(fromUserHolder, user, position);
                break;
            case TO_USER_MSG:
                ToUserMsgViewHolder toUserHolder = (ToUserMsgViewHolder)holder;
                toMsgUserLayout(toUserHolder, user, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    // 自己发的消息布局
    private void toMsgUserLayout(ToUserMsgViewHolder toUserHolder, final ChatMessageBean user, final int position){
        Glide.with(context)
                .load(user.getUserHeadIcon())
                .placeholder(R.drawable.ic_svg_default_head)
                .into(toUserHolder.headicon);
        // The first row always shows its time. Later rows show it only when getTime finds a gap of
        // at least a minute from the row above, so a burst of messages shares one header.
        if (position != 0) {
            String time = getTime(user.getTime(), userList.get(position - 1).getTime());
            if (time != null) {
                toUserHolder.chat_time.setVisibility(View.VISIBLE);
                toUserHolder.chat_time.setText(time);
            } else {
                toUserHolder.chat_time.setVisibility(View.GONE);
            }
        } else {
            // A null previous time makes getTime skip the gap check and always produce a clock
            // time.
            String time = getTime(user.getTime(), null);
            toUserHolder.chat_time.setVisibility(View.VISIBLE);
            toUserHolder.chat_time.setText(time);
        }

        toUserHolder.content.setVisibility(View.VISIBLE);

        toUserHolder.content.setText(user.getUserContent());

    }

    class ToUserMsgViewHolder extends RecyclerView.ViewHolder {

        private ImageView headicon;
        private TextView chat_time;
        private TextView content;
        private ImageView sendFailImg;

        public ToUserMsgViewHolder(View view) {
            super(view);

            headicon = (ImageView)view.findViewById(R.id.tb_my_user_icon);

            chat_time = (TextView)view.findViewById(R.id.chat_time);
            content = (TextView)view.findViewById(R.id.content);

        }
    }
    // 收到的消息布局
    private void fromMsgUserLayout(final FromUserMsgViewHolder fromUserHolder, final ChatMessageBean user, final int position){
        // Received messages always show the bundled app icon as the avatar background instead of a
        // loaded image.
        fromUserHolder.headicon.setBackgroundResource(R.mipmap.icon);
        if (position != 0) {
            String time = getTime(user.getTime(), userList.get(position - 1).getTime());
            if (time != null) {
                fromUserHolder.chat_time.setVisibility(View.VISIBLE);
                fromUserHolder.chat_time.setText(time);
            } else {
                fromUserHolder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String time = getTime(user.getTime(), null);
            fromUserHolder.chat_time.setVisibility(View.VISIBLE);
            fromUserHolder.chat_time.setText(time);
        }

        fromUserHolder.content.setVisibility(View.VISIBLE);
        fromUserHolder.content.setText(user.getUserContent());

    }

    class FromUserMsgViewHolder extends RecyclerView.ViewHolder {

        private ImageView headicon;
        private TextView chat_time;
        private TextView content;

        public FromUserMsgViewHolder(View view) {
            super(view);
            headicon = (ImageView)view.findViewById(R.id.tb_other_user_icon);

            chat_time = (TextView)view.findViewById(R.id.chat_time);
            content = (TextView)view.findViewById(R.id.content);

        }
    }

    /**
     * 获取当前时间
     */
    public static String returnTime() {
        // Uses the same pattern that getTime and getDay parse, so its output can be compared with
        // message times.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * 获取聊天记录显示的时间
     */
    public String getTime(String time, String last_time) {
        // Stays null, which hides the header, when the gap is under a minute or negative, or when
        // either string fails to parse.
        String return_time = null;
        if (last_time != null) {// last_time不为空
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                Date date = simpleDateFormat.parse(time);
                Date last_date = simpleDateFormat.parse(last_time);
                long diff = date.getTime() - last_date.getTime();// 得到两者的毫秒数
                // Days, hours and the minutes remainder are checked together, so any gap of one
                // minute or more shows the time.
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24))
                        / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours
                        * (1000 * 60 * 60))
                        / (1000 * 60);
                // Example: a previous time of 10:00:00 and a current time of 10:00:45 give diff
                // 45000, so days, hours and minutes are all 0 and null is returned. A current time
                // of 10:01:30 gives minutes 1 and keeps "10:01:30".
                if (days >= 1 || hours >= 1 || minutes >= 1) {
                    // substring(11) drops the "yyyy-MM-dd " prefix, leaving the "HH:mm:ss" clock
                    // part.
                    return_time = time.substring(11);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {// 为空
            // This call sits outside the try, so a time string shorter than 11 characters throws
            // here instead of being caught.
            return_time = time.substring(11);
        }
        String day = getDay(time);
        // The date prefix is added only when a clock time was chosen, and getDay gives null for
        // messages under a day old.
        if (return_time != null && day != null) {
            return_time = day + " " + return_time;
        }
        return return_time;
    }
    /*
    * 判断时间返回需要显示的格式，超过24小时返回日期，未超过24小时不返回
    * */
    public String getDay(String time) {
        // Formatting now and parsing it back drops milliseconds, so both values are compared at
        // second precision.
        String current_time = returnTime();
        String day = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date current_date = simpleDateFormat.parse(current_time);
            Date date = simpleDateFormat.parse(time);
            long diff = current_date.getTime() - date.getTime();// 得到两者的毫秒数

            long days = diff / (1000 * 60 * 60 * 24);
            // Example: a message 400 days old gets "yyyy-MM-dd", one 3 days old gets "MM-dd", and
            // one under a day old, in the future or unparseable gets null.
            if (days >= 365) {
                day = time.substring(0, 10);
            } else if (days >= 1 && days < 365) {
                day = time.substring(5, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }

    public static Bitmap getLoacalBitmap(String path) {
        try {
            FileInputStream fis = new FileInputStream(path);
            BufferedInputStream bis = new BufferedInputStream(fis);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The whole file is read into memory in 2048-byte chunks before decoding.
            byte[] buffer = new byte[2048];
            int len = 0;
            while ((len = bis.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
                bos.flush();
            }
            bos.close();
            fis.close();
            bis.close();
            byte[] bytes = bos.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size above 1 asks the decoder for a smaller bitmap, cutting memory use for
            // large photos.
            options.inSampleSize = 3;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options); // 把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Callback that receives an adapter row position.
     */
    public interface SendErrorListener{
        public void onClick(int position);
    }

}
