/*
 * Endpoint URLs for the app's server, each formed by appending a path to URL_BASE.
 */
package com.ralrevel.fpcx.net;

public class RequestAddress {
    /** The setting "fpcx.url_base" points the app at another server, such as a stand-in on this machine. */
    public static final String URL_BASE = System.getProperty("fpcx.url_base", "http://fpcx.example/gsqapps");
    /**
     * These constants are computed once when the class loads, so the fpcx.url_base setting must be
     * in place before then; a later change leaves every URL unchanged, including those
     * AppTaskRequest builds from URL_BASE. With base B, URL_LOGIN is B followed by /user/login.
     */
    public static final String URL_GETVERSION = URL_BASE + "/version/getversion";
    public static final String URL_LOGIN = URL_BASE + "/user/login";
    public static final String URL_RESETTOKEN = URL_BASE + "/user/restToken";
    public static final String URL_GETPIAOBI = URL_BASE + "/user/getShop";
    public static final String URL_USECODE = URL_BASE + "/code/usecode";
    public static final String URL_HISTORYTASK = URL_BASE + "/ocrtask/getTasks";
    public static final String URL_TASKDELETE = URL_BASE + "/ocrtask/deleteTasks";
    public static final String URL_TASKDELETESINGLE = URL_BASE + "/ocrtask/deleteTask";
    public static final String URL_TASKEXPROT = URL_BASE + "/ocrtask/getExportTasks";
    public static final String URL_GETSTS = URL_BASE + "/user/getSts";
    public static final String URL_FPSBXINZEN = URL_BASE + "/ocrtask/addOcrTask";
    public static final String URL_FPSBWSZMXINZEN = URL_BASE + "/ocrtask/addDutyPaidProofTask";
    public static final String URL_FPCYTUPIANXINZEN = URL_BASE + "/ocrtask/addImageCheckTask";
    public static final String URL_FPCYLURUXINZEN = URL_BASE + "/ocrtask/addCheckTask";
    public static final String URL_FAPIAOCHACHONG = URL_BASE + "/ocrtask/checkRepeatTask";
    public static final String URL_CALLBACK = URL_BASE + "/callback/addCallback";
    public static final String URL_PRICETASK = URL_BASE + "/price/taskprice";
    public static final String URL_CREATEORDER = URL_BASE + "/order/createorder";
    public static final String URL_GETQQQUNINFO = URL_BASE + "/app/getQQqun";
    public static final String URL_GETPRICELIST = URL_BASE + "/price/pricelist";
    /**
     * Resolves to the same path as URL_PRICETASK, so both name one endpoint.
     */
    public static final String URL_GETTASKPRICE = URL_BASE + "/price/taskprice";
}
