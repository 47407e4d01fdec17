/*
 * Plain data holder for one followed-user entry, with a getter and setter for each field and no
 * other logic; the comment inside the class shows a sample response for these keys.
 */
package com.soldanor.gzq.mould.network.MyFollow;

public class MyFollowBean {
    /**
     * avatar : http://203.0.113.10:8080/images/file/head/example.png
     * id : 4
     * isDesigner : 1
     * isExpert : 0
     * isSupply : 0
     * isTech : 1
     * mutualFollow : 0
     * nickname : 示例用户
     * skill : 示例技能
     * touser_id : 2
     * type : 0
     * userFansCount : 0
     * isVip : 0   eg：0.非会员，1.是会员
     */

    private String avatar;
    /**
     * id is an int, but touser_id and user_id are Strings, even though the sample gives plain
     * numbers for both id and touser_id; code comparing them must convert one side first.
     */
    private int id;
    /**
     * Each is* flag is kept as an int, not a boolean; the sample shows only the values 0 and 1, so
     * checks compare against a number.
     */
    private int isDesigner;
    private int isExpert;
    private int isSupply;
    private int isTech;
    /**
     * mutualFollow is an int flag as well; the sample gives 0 for it.
     */
    private int mutualFollow;
    private String nickname;
    private String skill;
    private String touser_id;
    /**
     * The sample gives 0 for type, and nothing here maps its values to meanings.
     */
    private int type;
    private int userFansCount;
    private int isVip;
    /**
     * user_id has no entry in the sample above, so it stays null until setUser_id is called or a
     * parser fills it.
     */
    private String user_id;

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDesigner() {
        return isDesigner;
    }

    public void setIsDesigner(int isDesigner) {
        this.isDesigner = isDesigner;
    }

    public int getIsExpert() {
        return isExpert;
    }

    public void setIsExpert(int isExpert) {
        this.isExpert = isExpert;
    }

    public int getIsSupply() {
        return isSupply;
    }

    public void setIsSupply(int isSupply) {
        this.isSupply = isSupply;
    }

    public int getIsTech() {
        return isTech;
    }

    public void setIsTech(int isTech) {
        this.isTech = isTech;
    }

    public int getMutualFollow() {
        return mutualFollow;
    }

    public void setMutualFollow(int mutualFollow) {
        this.mutualFollow = mutualFollow;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getTouser_id() {
        return touser_id;
    }

    public void setTouser_id(String touser_id) {
        this.touser_id = touser_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserFansCount() {
        return userFansCount;
    }

    public void setUserFansCount(int userFansCount) {
        this.userFansCount = userFansCount;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
