package com.belbetia.healthysports.goodsleep.bean;

/**
 * One robot command from the BleCammand.json asset: id is the action position in the grid and
 * command the hex text sent to the devices.
 */
public class BleCommandData {
    private int id;
    private String command;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
