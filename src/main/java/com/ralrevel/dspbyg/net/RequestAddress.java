/*
 * Holds the server endpoint URLs used by the network layer as public string constants, each formed
 * by appending a path to URL_BASE, so changing the base moves every endpoint at once. Because each
 * constant is a constant expression, Java copies its value into every class that reads it, so
 * those classes must be rebuilt after a change. Endpoints are grouped by path prefix: user login
 * and profile, pricing and shops, three task families (taskSpzyp, taskYspjq, taskYspzwz) that each
 * have list, info, add, refresh and delete, the yunpan calls, orders, stsobject calls and assorted
 * app info.
 */
package com.ralrevel.dspbyg.net;

public class RequestAddress {
    /**
     * Every path below starts with a slash, so a base ending in a slash would produce a double
     * slash in every URL.
     */
    public static final String URL_BASE = "https://api.example/server";
    //1 短信登录
    public static final String URL_SMSLOGIN = URL_BASE + "/user/smsloginnew";
    //2 获取短信验证码
    public static final String URL_SENDSMS = URL_BASE + "/user/sendSms";

    /**
     * A separate path from the SMS login above; both sit under /user.
     */
    public static final String URL_LOGIN = URL_BASE + "/user/login";



    public static final String URL_NICKEDIT = URL_BASE + "/user/updateNickname";


    public final static String URL_ISVIP = URL_BASE + "/user/isvip";


    public final static String URL_USECODE = URL_BASE + "/code/usecode";

    public final static String URL_GETPRICELIST =  URL_BASE +  "/price/pricelist";  //获取价格列表

    //获取商家列表
    public static final String URL_GETSHOP = URL_BASE + "/user/getShop";

    /**
     * useAction and getActionPrice2 share the taskPrice prefix; the trailing 2 is part of the path
     * as written.
     */
    public static final String URL_USEACTION = URL_BASE + "/taskPrice/useAction";

    //获取单价
    public static final String URL_ACTIONPRICE = URL_BASE + "/taskPrice/getActionPrice2";

    //获取任务列表
    public static final String URL_TASKSPZYPLIEBIAO = URL_BASE + "/taskSpzyp/getTasks";

    //删除任务
    public static final String URL_TASKSPZYPSHANCHU = URL_BASE + "/taskSpzyp/deleteTask";

    //刷新任务
    public static final String URL_TASKSPZYPREFRESH = URL_BASE + "/taskSpzyp/refreshTask";

    //获取任务详情
    public static final String URL_TASKSPZYPXIANGQING = URL_BASE + "/taskSpzyp/getTaskInfo";

    //添加任务
    public static final String URL_TASKSPZYPADD = URL_BASE + "/taskSpzyp/addTask";

    //添加定位任务
    public static final String URL_TASKSPZYPLOCATIONADD = URL_BASE + "/taskSpzyp/addLocationTask";

    /**
     * Start of the taskYspjq group, which has the same five calls as taskSpzyp but no location
     * add.
     */
    public static final String URL_TASKYSPJIEQULIST = URL_BASE + "/taskYspjq/getTasks";

    //获取任务详情
    public static final String URL_TASKYSPJIEQUXIANGQING = URL_BASE + "/taskYspjq/getTaskInfo";

    //添加任务
    public static final String URL_TASKYSPJIEQUADD = URL_BASE + "/taskYspjq/addTask";


    //删除任务
    public static final String URL_TASKYSPJIEQUSHANCHU = URL_BASE + "/taskYspjq/deleteTask";

    //刷新任务
    public static final String URL_TASKYSPJIEQUREFRESH = URL_BASE + "/taskYspjq/refreshTask";


    /**
     * The taskYspzwz group lists tasks through getUserTasks rather than getTasks, and
     * URL_TASKDELETE below belongs to this group even though its name lacks the family.
     */
    public static final String URL_TASKYSPZWZADD = URL_BASE + "/taskYspzwz/addTask";

    // 添加视频解析任务
    public static final String URL_TASKSPJXADD = URL_BASE + "/taskYspzwz/addSpjxTask";

    //获取任务列表
    public static final String URL_TASKYSPZWZLIST = URL_BASE + "/taskYspzwz/getUserTasks";

    //获取任务详情
    public static final String URL_TASKYSPZWZINFO = URL_BASE + "/taskYspzwz/getTaskInfo";

    //刷新任务
    public static final String URL_TASKYSPZWZREFRESH = URL_BASE + "/taskYspzwz/refreshTask";

    //删除任务
    public  final static String URL_TASKDELETE = URL_BASE + "/taskYspzwz/deleteTask";


    public final static String URL_GETVERSION = URL_BASE + "/version/getversion";


     //服务回调addCallback2
    public final static String URL_CALLBACK = URL_BASE + "/callback/addCallback2";

    /**
     * Yunpan calls: fetch the user's space, list files, rename, delete and upgrade;
     * URL_YUNPANSHENGJIBI and URL_YUNPANTIJIAO further down use the same prefix.
     */
    public final static String URL_GETUSERYUNPAN = URL_BASE + "/yunpan/getYunpan";

    public final static String URL_GETYUNPANFILES = URL_BASE + "/yunpan/getYunpanFiles";

    public final static String URL_YUNPANCHONGMINGMING = URL_BASE + "/yunpan/fileRename";

    public final static String URL_YUNPANSHANCHUWENJIAN = URL_BASE + "/yunpan/deleteFile";

    public final static String  URL_YUNPANUPGRADE = URL_BASE + "/yunpan/upgradeYunpan";

    public final static String URL_CREATEORDER = URL_BASE + "/order/createorder";

    /**
     * URL_GETSTS and URL_GETYUNPANSTS share the stsobject prefix and differ only in the final path
     * segment.
     */
    public final static String URL_GETSTS =URL_BASE + "/stsobject/getDspbygCosSts";

    public final static String URL_DUANSHIPJIEXI = URL_BASE + "/dspjx/dspjx";

    public final static String URL_GETSHOPANDYUNPAN = URL_BASE + "/common/getYunpanAndShop";

    public final static String URL_GETYUNPANSTS = URL_BASE + "/stsobject/getYunpanCosSts";
    //获取QQ群信息
    public final static String URL_GETQQQUNINFO= URL_BASE + "/app/getQQqun";
    //徒弟相关
    public final static String URL_KOULINCREATE= URL_BASE + "/tudi/createKoulin";

    public final static String URL_TUDIADDBYKOULIN = URL_BASE + "/tudi/addByKoulin";

    public final static String URL_GETXIEYI = URL_BASE + "/xieyi/getByAppAndLeixing";

    //获取云盘升级比例
    public final static String URL_YUNPANSHENGJIBI = URL_BASE + "/yunpan/getYunpanShengjiBi";


    public final static String URL_YUNPANTIJIAO = URL_BASE + "/yunpan/upfile";


}
