package com.mivizo.xconfignet.middleservice

/**
 * Description 常量定义
 *
 */




const val YR_MIDDLE_SERVICE_PARAM_QUICK_CONNECT = "quick_connect"
/**
 * Only the string values travel between modules, so a constant can be renamed freely, but editing
 * a value changes the key that both sides must agree on.
 */
const val YR_MIDDLE_SERVICE_PARAM_UUID = "uuid"
const val YR_MIDDLE_SERVICE_PARAM_TOKEN = "token"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_TYPE = "device_type"
const val YR_MIDDLE_SERVICE_PARAM_MAC = "mac"
const val YR_MIDDLE_SERVICE_PARAM_REGISTER_CODE = "register_code"
const val YR_MIDDLE_SERVICE_PARAM_PRODUCT_TYPE = "product_type"
const val YR_MIDDLE_SERVICE_PARAM_EXTRA = "extra"
const val YR_MIDDLE_SERVICE_PARAM_ADDRESS = "address"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_ID = "deviceId"
const val YR_MIDDLE_SERVICE_PARAM_NAME = "name"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_HOME_ID = "homeId"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_PRODUCT_ID = "producetId"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_SSID = "ssid"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_PASSWORD = "passowrd"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_PAIR_MODE = "pair_mode"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_PAGE_TYPE = "type"
const val YR_MIDDLE_SERVICE_PARAM_CFGNW_MODE = "cfgnw_mode"
const val YR_MIDDLE_SERVICE_PARAM_CFGNW_PROTOCOL = "cfgnw_protocol"
const val YR_MIDDLE_SERVICE_PARAM_DEVICE_TIME_OUT = "timeout"


/**
 * Ipc通信协议 key
 */
const val YR_IPC_CMD_KEY_CMD_ID = "cmd_id"
/**
 * Top-level fields of an IPC command message: the id, the action (one of the action values below)
 * and the result code.
 */
const val YR_IPC_CMD_KEY_CMD_ACTION = "cmd_action"
const val YR_IPC_CMD_KEY_CMD_CODE = "cmd_code"

//key
const val YR_IPC_CMD_KEY_SSID = "ssid"
const val YR_IPC_CMD_KEY_PASSWORD = "password"
const val YR_IPC_CMD_KEY_PROTOCOL = "protocol"
const val YR_IPC_CMD_KEY_UUID = "uuid"
const val YR_IPC_CMD_KEY_STATUS = "status"

//cmd_code 取值
const val YR_IPC_CMD_KEY_CMD_CODE_SUCCESS = "success"
const val YR_IPC_CMD_KEY_CMD_CODE_ERROR = "error"
const val YR_IPC_CMD_KEY_CMD_CODE_CACHE = "cache"

/**
 * Values for the cmd_action field.
 */
const val YR_IPC_CMD_ACTION_NET_SPOT_PAIR: String = "net_spot_pair"
const val YR_IPC_CMD_ACTION_QUERY_NET_SPOT_PAIR: String = "query_net_spot_pair"


const val YR_XHOME_URL_HOST = "yrcx://yrxhome/"
const val YR_XTUYA_URL_HOST = "yrcx://yrxtuya/"
const val YR_XIPC_URL_HOST = "yrcx://yrxipc/"

const val YR_IOT_CORE_URL_HOST = "yrcx://yriotcore/"
const val YR_IOT_CORE_URL_CREATE_REGISTER_CODE = YR_IOT_CORE_URL_HOST + "create_register_code"

/**
 * xhome url 参数定义
 */

const val YR_XHOME_URL_OPEN_HOME_PAGE = YR_XHOME_URL_HOST + "open_page"

const val YR_XHOME_URL_OPEN_SELECT_ALBUM = YR_XHOME_URL_HOST + "open_select_album"

const val YR_XHOME_URL_QUERY_HOME_ID = YR_XTUYA_URL_HOST + "query_current_home_id"

const val YR_XHOME_URL_QUERY_TIME_INFO = YR_XHOME_URL_HOST + "query_time_info"

/**
 * Full literals that do not use a host constant, so editing a host above leaves this route and the
 * panel route unchanged.
 */
const val YR_RN_URL_OPEN_DEVICE = "yrcx://yrplugkit/openpage"


const val YR_XTUYA_URL_OPEN_DEVICE_PANEL = "yrcx://yrtuya/open_tuya_device_panel"

const val YR_XTUYA_URL_QUERY_ALL_PRODUCT_ID = YR_XTUYA_URL_HOST + "queryallproductid"

const val YR_XTUYA_URL_RENAME_DEVICE = YR_XTUYA_URL_HOST + "renamedevice"

const val YR_XTUYA_URL_REMOVE_DEVICE = YR_XTUYA_URL_HOST + "removedevice"

const val YR_XTUYA_URL_QUERY_ACTIVATOR_TOKEN = YR_XTUYA_URL_HOST + "query_activator_token"

const val YR_XTUYA_URL_START_PAIR = YR_XTUYA_URL_HOST + "startpair"

const val YR_XTUYA_URL_STOP_PAIR = YR_XTUYA_URL_HOST + "stoppair"



const val YR_XIPC_URL_OPEN_LIVE = YR_XIPC_URL_HOST + "openlive"


/**
 * IPC 指令
 */
const val YR_XIPC_URL_SEND_CMD = YR_XIPC_URL_HOST + "sendcmd"

//"checkp2pconnection" 检查是否已经建立了p2p 连接
const val YR_XIPC_URL_CHECK_P2P_CONNECTION = YR_XIPC_URL_HOST + "checkp2pconnection"
//"startp2pconnection" 启动p2p 连接
const val YR_XIPC_URL_START_P2P_CONNECTION = YR_XIPC_URL_HOST + "startp2pconnection"
// "removep2pconnection" 主动关闭p2p连接
const val YR_XIPC_URL_REMOVE_P2P_CONNECTION = YR_XIPC_URL_HOST + "removep2pconnection"



const val YR_XPRINTER_URL_HOST = "yrcx://yrxprinter/"
const val YR_XPRINTER_URL_OPEN_PRINTER = YR_XPRINTER_URL_HOST + "openprinter"

const val YR_XCONFIG_NETWORK_MODULE_NAME = "yrxconfignetwork"

// xconfignetwork
const val YR_X_CONFIG_NETWORK_FUNCTION_OPEN_IOT_DEVICE_TIP = "open_iot_device_tip"
/**
 * The value ends in "model", not "mode", so callers must match the string exactly as written.
 */
const val YR_X_CONFIG_NETWORK_FUNCTION_OPEN_IOT_SELECT_MODE = "open_iot_select_model"
const val YR_X_CONFIG_NETWORK_FUNCTION_OPEN_IOT_INPUT_WIFI = "open_iot_input_wifi"
