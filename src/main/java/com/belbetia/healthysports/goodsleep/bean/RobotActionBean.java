package com.belbetia.healthysports.goodsleep.bean;

/**
 * One robot action shown in the control grid, named from the robot_action_name array.
 */
public class RobotActionBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
