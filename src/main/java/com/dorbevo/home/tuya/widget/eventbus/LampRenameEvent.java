/*
 * Mutable event carrying a rename flag and the new lamp name; the two are stored as given and
 * neither is checked against the other.
 */
package com.dorbevo.home.tuya.widget.eventbus;

public class LampRenameEvent {
    private boolean needRename;
    private String newName;

    public LampRenameEvent(boolean needRename, String newName) {
        this.needRename = needRename;
        this.newName = newName;
    }

    public String getNewName() {
        return newName;
    }

    public boolean isNeedRename() {
        return needRename;
    }

    public void setNeedRename(boolean needRename) {
        this.needRename = needRename;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }
}
