/*
 * Static capability tables for device models, keyed by model name strings. Each modelConfigs entry
 * pairs a list of models with the control points they expose and with a numeric modelType and
 * productType. Some entries add keys such as directions, networkType, communicationMode,
 * aspectRatio or qualities. defaultConfig carries only a points list.
 */
package com.braderix.xplayer.constant

/**
 * A single points entry listing SdCardInfo, so its type is inferred as Map<String, List<String>>.
 */
val defaultConfig = mapOf(
    "points" to listOf("SdCardInfo")
)

/**
 * Each map mixes lists, Ints and a Float, so Kotlin infers Map<String, Any> and readers must cast
 * each value. 4/3f divides Int 4 by Float 3f, giving a Float of about 1.333. Keys other than
 * models, points, modelType and productType appear only in some entries. modelType 3 and 14 each
 * span several entries. IPC007_T6S6A3 is listed under both modelType 13 and 14, so the entry found
 * for it depends on how the list is searched.
 */
val modelConfigs = listOf(
    mapOf(
        "models" to listOf("IPC007-720P"),
        "points" to listOf(""),
        "modelType" to 1,
        "productType" to 1
    ),

    mapOf(
        "models" to listOf("TC100", "C1", "C1 Pro", "C2","PC420", "PC440", "XC100", "GC2","GC3","IPC007","IPC007-1080P",
        "IPC007I"),
        "points" to listOf(""),
        "modelType" to 2,
        "productType" to 1
    ),

    mapOf(
        "models" to listOf("IPC007D","IPC007DF", "IPC007GK", "IPC007_T6S6A3"),
        "points" to listOf(""),
        "modelType" to 13,
        "productType" to 1
    ),

    mapOf(
        "models"      to listOf("IPC007_T6S6A3"),
        "points"      to listOf(""),
        "modelType"    to 14,
        "productType" to 1
    ),

    mapOf(
        "models" to listOf("TR100", "XR100", "SC210", "SC220",
            "P1", "P1PLUS", "P1PRO", "P2", "P3", "P3Pro", "P4","P10", "PC530", "PC540",
            "PC550","IPC100", "IPC100D","IPC100_A5J5R4","GP5"),
        "points" to listOf("MovePTZ"),
        "modelType" to 3,
        "productType" to 1
    ),

    mapOf(
        "models"      to listOf("IPC100C", "IPC100CD", "IPC100E", "IPC100C_A4J6R4", "IPC100C_A4J6A4", "NB2"),
        "points"      to listOf("MovePTZ"),
        "modelType"    to 14,
        "productType" to 1
    ),

    mapOf(
        "models" to listOf("TS200", "PC640", "PC660", "K1", "K1PRO","K2"),
        "points" to listOf("MovePTZ", "WhiteLightSw"),
        "modelType" to 3,
        "productType" to 1
    ),

    mapOf(
        "models" to listOf("GK2"),
        "points" to listOf("MovePTZ", "AlarmOnOff", "WhiteLightSw"),
        "modelType" to 3,
        "productType" to 1
    ),

    mapOf(
        "models" to listOf("P1_A1J1R1", "P1_A1J2R1", "P1A_A5J5R1","SC100"),
        "points" to listOf("MovePTZ"),
        "modelType" to 3,
        "productType" to 1,
        "directions" to listOf(1,2)
    ),

    mapOf(
        "models" to listOf("GW2"),
        "points" to listOf("MovePTZ", "AlarmOnOff", "WhiteLightSw"),
        "modelType" to 3,
        "productType" to 22,
        "networkType" to listOf(1)
    ),

    mapOf(
        "models" to listOf("GL1", "CB201"),
        "points" to listOf("MovePTZ", "AlarmOnOff"),
        "modelType" to 3,
        "productType" to 1
    ),

    mapOf(
        "models" to listOf("TS100", "PC730", "PC770","T1","T1PRO", "T2"),
        "points" to listOf("AlarmOnOff"),
        "modelType" to 4,
        "productType" to 1
    ),

    mapOf(
        "models" to listOf("IPC200"),
        "points" to listOf("AlarmOnOff"),
        "modelType" to 4,
        "productType" to 1,
        "communicationMode" to 1
    ),


    mapOf(
        "models" to listOf("EC810-CAM", "W1-CAM"),
        "points" to listOf("WhiteLightSw"),
        "modelType" to 10,
        "productType" to 2
    ),

    mapOf(
        "models" to listOf("IPC300"),
        "points" to listOf("AlarmOnOff"),
        "modelType" to 5,
        "productType" to 21,
        "aspectRatio" to (4/3f),
        "qualities" to listOf(0,1),
    ),

    mapOf(
        "models" to listOf("IPC500"),
        "points" to listOf("AlarmOnOff","WhiteLightSetting"),
        "modelType" to 5,
        "productType" to 21
    ),

    mapOf(
        "models" to listOf("TD11C"),
        "points" to listOf(""),
        "modelType" to 2,
        "productType" to 4
    )
)
