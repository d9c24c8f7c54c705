package com.belbetia.healthysports.goodsleep.bean.breed;

import com.belbetia.healthysports.goodsleep.player.PlayerList;

import java.util.List;

/**
 * One page of pregnancy music: the tracks under data with the paging numbers beside them.
 */
public class BreedMusicBean {
	private List<PlayerList> data;
	private int current_page;
	private int last_page;

	public List<PlayerList> getData() {
		return data;
	}

	public void setData(List<PlayerList> data) {
		this.data = data;
	}

	public int getCurrent_page() {
		return current_page;
	}

	public void setCurrent_page(int current_page) {
		this.current_page = current_page;
	}

	public int getLast_page() {
		return last_page;
	}

	public void setLast_page(int last_page) {
		this.last_page = last_page;
	}
}
