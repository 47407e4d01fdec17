/*
 * Mutable holder for one string; toString wraps it in single quotes, so "gold" prints as
 * MemberPrivilegeBean{memberPrivilege='gold'} and null prints as 'null'.
 */
package com.soldanor.gzq.mould.bean;

public class MemberPrivilegeBean {

    private String memberPrivilege;


    public String getMemberPrivilege() {
        return memberPrivilege;
    }

    public void setMemberPrivilege(String memberPrivilege) {
        this.memberPrivilege = memberPrivilege;
    }

    @Override
    public String toString() {
        return "MemberPrivilegeBean{" +
                "memberPrivilege='" + memberPrivilege + '\'' +
                '}';
    }
}
