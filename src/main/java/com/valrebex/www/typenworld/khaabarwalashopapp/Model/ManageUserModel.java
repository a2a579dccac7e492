/*
 * Holds one user's name, permission, mobile number and active flag, which are read-only after
 * construction because the class has getters but no setters.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.Model;

public class ManageUserModel {

    private String name, permission, mobile;
    private boolean active;

    /**
     * The no-argument constructor leaves all three strings null and active false.
     */
    public ManageUserModel(){}

    public ManageUserModel(String name, String permission, String mobile, boolean active) {
        this.name = name;
        this.permission = permission;
        this.mobile = mobile;
        this.active = active;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isActive() {
        return active;
    }
}
