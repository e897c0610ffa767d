/*
 * Mutable event carrying a rename flag, a dp id naming which outlet the rename applies to, and the
 * new name, all stored as given.
 */
package com.dorbevo.home.tuya.widget.eventbus;

public class PlugRenameEvent {
    private boolean haveRename;
    private String dpId;
    private String newName;

    public PlugRenameEvent(boolean haveRename, String dpId, String newName) {
        this.haveRename = haveRename;
        this.dpId = dpId;
        this.newName = newName;
    }

    public String getDpId() {
        return dpId;
    }

    public String getNewName() {
        return newName;
    }

    public boolean isHaveRename() {
        return haveRename;
    }

    /**
     * Returns the same field as isHaveRename, so both getters always agree.
     */
    public boolean isRename() {
        return haveRename;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setHaveRename(boolean haveRename) {
        this.haveRename = haveRename;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }
}
