/*
 * Each constant's code is the textTypeNo that marks the category of a UserTag; tagValue reads a
 * user's content for one category, and valueOfNo resolves a stored textTypeNo back to its
 * constant.
 */
package com.sl.myapp.database.constants;

import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserTag;
import com.sl.myapp.util.Linq;

import java.util.List;

/**
 * 用户数据表中通过键值对存储的字段的分类
 */
public enum TextTypeEnum{

	MYTAG(1000, "我的标签"),
	SPORTS(2000, "运动"),
	MUSIC(3000, "音乐"),
	FOOD(4000, "美食"),
	MOVIES(5000, "电影"),
	BOOKS(6000, "书籍"),
	TRAVEL(7000, "旅行"),
	INDUSTRY(8000, "行业"),
	DEPARTMENT(9000, "工作领域"),
	QUESTION(10000, "我的问答"),
	ABOUT_ME(11000, "个性签名"),
	COMPANY(12000, "公司名字"),
	HOMETOWN(13000, "家乡"),
	HANGOUTS(14000, "常去玩的地方"),
	TIPOFF(999999, "举报");

	private int code;
	private String desc;

	private TextTypeEnum(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static TextTypeEnum valueOfNo(int tagTypeNo) {
		TextTypeEnum[] values = values();
		for (TextTypeEnum tag : values) {
			if (tag.code == tagTypeNo) {
				return tag;
			}
		}
		return null;
	}

	public int getCode() {
		return code;
	}

	public TextTypeEnum setCode(int code) {
		this.code = code;
		return this;
	}

	public String getDesc() {
		return desc;
	}

	public TextTypeEnum setDesc(String desc) {
		this.desc = desc;
		return this;
	}

	public String tagValue(List<UserTag> tags){
		// Keeps the tags whose textTypeNo equals this constant's code; if a user has several such
		// tags, only the one returned by first() is used.
		UserTag first = Linq.of(tags).where(t->t.getTextTypeNo() == code).first();
		// When no tag matches, the method returns an empty string instead of null, so callers can
		// use the result directly.
		if(first == null){
			return "";
		}
		return first.getContent();
	}

	public String tagValue(User user){
		return tagValue(user.getTags());
	}
}
