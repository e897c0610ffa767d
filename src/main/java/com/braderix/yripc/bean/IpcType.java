/*
 * Lists known device models, each paired with the model string the cloud reports. getIpcType maps
 * a reported string back to a constant. It compares case-insensitively, and falls back to
 * IPC_UNKNOWN for null, empty or unmatched input.
 */
package com.braderix.yripc.bean;

/**
 * Camera, doorbell and hub models, each with the model string the cloud reports for it.
 */
public enum IpcType {
    A1("A1"),
    C1("C1"),
    C1PRO("C1PRO"),
    CB201("CB201"),
    EC810PRO("EC810PRO"),
    /**
     * The cloud string uses a hyphen, which a constant name cannot hold.
     */
    EC810_CAM("EC810-CAM"),
    EC810_HUB("EC810-HUB"),
    EC810_PLUS("EC810-PLUS"),
    GC2("GC2"),
    GK2("GK2"),
    GL1("GL1"),
    GP5("GP5"),
    /**
     * The reported string carries a suffix, so a plain "GW2" resolves to IPC_UNKNOWN.
     */
    GW2("GW2_A5J5Q1"),
    HC320("HC320"),
    IPC300_CAM_V2("IPC300-CAM_V2"),
    /**
     * Whole strings are compared, so "IPC007D_CN" maps to the next constant, not this one.
     */
    IPC_007D("IPC007D"),
    IPC007D_CN("IPC007D_CN"),
    IPC_007DF("IPC007DF_A3J2R1"),
    IPC_007GK("IPC007GK_A5J5R1"),
    IPC_007I("IPC007I"),
    IPC_100("IPC100"),
    IPC_100C("IPC100C"),
    IPC_100CD("IPC100CD"),
    IPC_100D("IPC100D"),
    IPC_100E("IPC100E"),
    IPC_100G("IPC100G"),
    IPC_100H("IPC100H"),
    IPC_100K("IPC100K"),
    /**
     * These strings have no IPC prefix, although the constant names do.
     */
    IPC_100_NB2("NB2_A4J6R4"),
    IPC_100_NB2C("NB2C_A4J6R4"),
    IPC_1080("IPC007-1080P"),
    IPC_200("IPC200"),
    IPC_300B("IPC300B"),
    IPC_300_CAM("IPC300-CAM"),
    IPC_300_HUB("IPC300-HUB"),
    IPC_500A("IPC500A"),
    IPC_500_CAM("IPC500-CAM"),
    IPC_500_HUB("IPC500-HUB"),
    IPC_720("IPC007-720P"),
    K1("K1"),
    K1PRO("K1PRO"),
    K2("K2"),
    M1("M1"),
    MC120("MC120"),
    P1("P1"),
    P10("P10"),
    P1PLUS("P1PLUS"),
    P1PRO("P1PRO"),
    P1_A5J5A3("P1_A5J5A3"),
    P2("P2"),
    P3("P3"),
    /**
     * The lookup ignores case, so "p3pro" and "P3PRO" both give this constant. valueOf("P3PRO")
     * would not.
     */
    P3Pro("P3PRO"),
    P4("P4"),
    PC420("PC420"),
    PC440("PC440"),
    PC530("PC530"),
    PC530PRO("PC530PRO"),
    PC540("PC540"),
    PC550("PC550"),
    PC640("PC640"),
    PC650("PC650"),
    PC660("PC660"),
    PC660PRO("PC660PRO"),
    PC730("PC730"),
    PC770("PC770"),
    Q1("Q1"),
    SC100("SC100"),
    SC210("SC210"),
    SC220("SC220"),
    T1("T1"),
    T1PRO("T1PRO"),
    T2("T2"),
    TC100("TC100"),
    TR100("TR100"),
    TS100("TS100"),
    TS200("TS200"),
    W0_CAM("W0-CAM"),
    W0_HUB("W0-HUB"),
    W1("W1"),
    W2("W2"),
    XC100("XC100"),
    XR100("XR100"),
    /**
     * Its empty string is skipped by the scan and only ever returned as the fallback.
     */
    IPC_UNKNOWN("");

    private final String type;

    IpcType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** The model string compares without case; an unknown or empty model gives IPC_UNKNOWN. */
    public static IpcType getIpcType(String model) {
        // Null or empty input returns here before the scan.
        if (model == null || model.isEmpty()) {
            return IPC_UNKNOWN;
        }
        // A linear scan in declaration order; the first match ignoring case wins.
        for (IpcType ipcType : values()) {
            if (ipcType != IPC_UNKNOWN && ipcType.type.equalsIgnoreCase(model)) {
                return ipcType;
            }
        }
        // For example, "IPC100X" matches no string and lands here.
        return IPC_UNKNOWN;
    }
}
