/*
 * Plain mutable holder for one displayable event: an icon URL, a content type, the sender's
 * nickname and portrait URL, a multiplier, a diamond award amount and a visibility flag. It has no
 * logic beyond getters and setters, so each field keeps its Java default (null, 0 or false) until
 * set.
 */
package com.dalvotix.fun.libraryfuyabase.data.model;

public class FuYaLuckyGiftTipsEvent {
    /**
     * 图标
     */
    private String iconUrl;
    /**
     * 类型
     */
    private int contentType;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 倍率
     */
    private int awardmult;
    /**
     * 奖励金额 金币
     */
    private int awardDiamonds;
    /**
     * 是否显示
     */
    private boolean isShow;
    /**
     * UserInfo头像地址
     */
    private String portrait;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getAwardmult() {
        return awardmult;
    }

    public void setAwardmult(int awardmult) {
        this.awardmult = awardmult;
    }

    public int getAwardDiamonds() {
        return awardDiamonds;
    }

    public void setAwardDiamonds(int awardDiamonds) {
        this.awardDiamonds = awardDiamonds;
    }

    /**
     * Named isShow/setShow rather than getIsShow/setIsShow, following the JavaBean boolean
     * convention, so bean-based tools see a property called show.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
