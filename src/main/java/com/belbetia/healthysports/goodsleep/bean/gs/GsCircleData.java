/*
 * Plain data holder with one getter and setter per field and no logic; the same shape carries both
 * a post and a comment.
 */
package com.belbetia.healthysports.goodsleep.bean.gs;

import java.util.List;

/**
 * One good-sleep circle post, or one comment of a post. create_time is in seconds; is_like is 1
 * when the user likes the post; praise and comment are the counts shown.
 */
public class GsCircleData {
	/**
	 * When filled by Gson, as OKHttpEngine does for a callback's bean type, a key absent from the
	 * body leaves an int at 0 and a String or List at null.
	 */
	private int id;
	private int user_id;
	private String user_name;
	private String user_avatar;
	private String text;
	private String content;
	/**
	 * May be null as well as empty, so check both before reading pictures.
	 */
	private List<String> pic;
	private int praise;
	private int comment;
	/**
	 * Compare it with 1; an absent key leaves 0.
	 */
	private int is_like;
	/**
	 * Long seconds; multiply by 1000L for millisecond APIs, e.g. 90 becomes 90000.
	 */
	private long create_time;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<String> getPic() {
		return pic;
	}

	public void setPic(List<String> pic) {
		this.pic = pic;
	}

	public int getPraise() {
		return praise;
	}

	public void setPraise(int praise) {
		this.praise = praise;
	}

	public int getComment() {
		return comment;
	}

	public void setComment(int comment) {
		this.comment = comment;
	}

	public int getIs_like() {
		return is_like;
	}

	public void setIs_like(int is_like) {
		this.is_like = is_like;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
}
