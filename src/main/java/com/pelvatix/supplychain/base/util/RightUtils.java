/*
 * Decides whether the signed-in user holds a permission code. checkRight(String) takes one or more
 * comma-separated codes and grants access when the user is an admin, when no code is given, or
 * when the user service accepts any one of the codes; checkRight(ShopBean) only picks which codes
 * to test from the shop's org type. The user service sits in one lazily built instance whose
 * constructor asks ARouter to fill it, so the first non-admin check that has codes creates that
 * instance. getAllRights returns a fixed catalogue of codes joined by "$".
 */
package com.pelvatix.supplychain.base.util;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.provider.IUserService;

/**
 * Both checks are static; the instance exists only to carry the injected mUserService.
 */
public class RightUtils {

    /**
     * Picks the login codes for the given shop: with org type 4 the result rests on one code, with
     * any other type, say 1, it passes if the user holds either of two codes. A null bean throws
     * NullPointerException before any check runs.
     */
    public static boolean checkRight(ShopBean bean) {
        // org type 4 logs in at headquarters level, others at store or single-store level
        String rights = bean.getOrgTypeID() == 4 ? "mendianbao.zongbudenglu.login"
                : "mendianbao.mendianbaodenglu.login,mendianbao.dandiandenglu.login";
        // Going through the string overload keeps its admin shortcut and its any-of rule for the
        // two-code case.
        return RightUtils.checkRight(rights);
    }

    /**
     * Returns true if any comma-separated code in rights is granted. The tests run in a fixed
     * order: admin first, then empty input, then a lookup for each code. Because of that order,
     * admins and empty input never reach the user service.
     */
    public static boolean checkRight(String rights) {
        // Admins pass every check, even for codes the user service does not know.
        if (UserConfig.isAdmin()) {
            return true;
        }

        // TextUtils.isEmpty is true for null as well as "", so a caller that passes null or asks
        // for no code is let through.
        if (TextUtils.isEmpty(rights)) {
            return true;
        }

        // String.split drops trailing empty pieces but keeps inner ones, and it does not trim. So
        // "a,,b" gives a, an empty piece and b, and "a, b" checks " b" with its leading space. A
        // lone "," gives an empty array, so the loop never runs and the result is false, unlike
        // "", which returns true above.
        String[] rightList = rights.split(",");

        // Codes are tried left to right and the first granted one ends the loop, so
        // "x.query,y.add" never asks about y.add when x.query is granted.
        for (String right : rightList) {
            // The blank test comes first so empty pieces are never sent to the user service. Each
            // lookup goes through getInstance, which builds the singleton and runs injection on
            // first use.
            if (!TextUtils.isEmpty(right) && RightUtils.getInstance().mUserService.checkRight(right)) {
                // Returning at the first grant means the codes after it are never looked up.
                return true;
            }
        }
        // Reached when every piece was blank or refused.
        return false;
    }

    /**
     * Builds the full catalogue of permission codes as one string. Every code, the last included,
     * is followed by "$", so the string ends with "$". That separator is not the "," that
     * checkRight splits on, so checkRight would test this whole string as a single code.
     */
    public static String getAllRights(){
        StringBuilder sb = new StringBuilder();
        // Entries are appended in a fixed order and none are removed or merged, so every call
        // yields the same string.
        sb.append("mendianbao.jiage.query").append("$")
                .append("mendianbao.mendianbaodenglu.login").append("$")
                .append("mendianbao.dandiandenglu.login").append("$")
                .append("mendianbao.zongbudenglu.login").append("$")
                .append("mendianbao.mendianbaodinghuodan.add").append("$")
                .append("mendianbao.dinghuodanxinzeng.add the template").append("$")
                .append("mendianbao.dandiandinghuodan.add").append("$")
                .append("mendianbao.dandiandinghuodan.query").append("$")
                .append("mendianbao.dandiandinghuodan.audit").append("$")
                .append("mendianbao.dandiandinghuodan.delete").append("$")
                .append("mendianbao.dandiandinghuodan.submit").append("$")
                .append("mendianbao.dandiandinghuodan.update").append("$")
                .append("mendianbao.dinghuodan.query").append("$")
                .append("mendianbao.dinghuodan.audit").append("$")
                .append("mendianbao.dinghuodan.pay").append("$")
                .append("mendianbao.dinghuodan.delete").append("$")
                .append("mendianbao.dinghuodan.submit").append("$")
                .append("mendianbao.dinghuodan.update").append("$")
                .append("mendianbao.yinhangka.query").append("$")
                .append("mendianbao.yinhangka.delete").append("$")
                .append("mendianbao.dangkoudinghuo.query").append("$")
                .append("mendianbao.dangkoudinghuo.update").append("$")
                .append("mendianbao.dangkoudinghuo.audit").append("$")
                .append("mendianbao.dangkoudinghuo.submit").append("$")
                .append("mendianbao.dangkoudinghuo.delete").append("$")
                .append("mendianbao.dangkoudinghuo.combination").append("$")
                .append("mendianbao.yanhuo.query").append("$")
                .append("mendianbao.yanhuo.update").append("$")
                .append("mendianbao.yanhuo.check").append("$")
                .append("mendianbao.pandian.query").append("$")
                .append("mendianbao.pandian.update").append("$")
                .append("mendianbao.pandian.cancel").append("$")
                .append("mendianbao.pandian.check").append("$")
                .append("mendianbao.dandianpandian.query").append("$")
                .append("mendianbao.dandianpandian.update").append("$")
                .append("mendianbao.dandianpandian.cancel").append("$")
                .append("mendianbao.dandianpandian.check").append("$")
                .append("mendianbao.baobiao.query").append("$")
                .append("mendianbao.dandianbaobiao.query").append("$")
                .append("mendianbao.dianyuan.query").append("$")
                .append("mendianbao.dianyuan.update").append("$")
                .append("mendianbao.dianyuan.delete").append("$")
                .append("mendianbao.dianyuan.add").append("$")
                .append("mendianbao.dandiandianyuan.query").append("$")
                .append("mendianbao.dandiandianyuan.update").append("$")
                .append("mendianbao.dandiandianyuan.delete").append("$")
                .append("mendianbao.dandiandianyuan.add").append("$")
                .append("mendianbao.beizhu.query").append("$")
                .append("mendianbao.beizhu.update").append("$")
                .append("mendianbao.dandianbeizhu.query").append("$")
                .append("mendianbao.dandianbeizhu.update").append("$")
                .append("mendianbao.paiban.query").append("$")
                .append("mendianbao.paiban.update").append("$")
                .append("mendianbao.kaoqin.query").append("$")
                .append("mendianbao.kaoqin.check").append("$")
                .append("mendianbao.caipu.query").append("$")
                .append("mendianbao.caipu.update").append("$")
                .append("mendianbao.caipu.delete").append("$")
                .append("mendianbao.caipu.add").append("$")
                .append("mendianbao.dandiancaipu.query").append("$")
                .append("mendianbao.dandiancaipu.update").append("$")
                .append("mendianbao.dandiancaipu.delete").append("$")
                .append("mendianbao.dandiancaipu.add").append("$")
                .append("mendianbao.zhanghu.query").append("$")
                .append("mendianbao.zhanghumingxi.query").append("$")
                .append("mendianbao.zhanghu.recharge").append("$")
                .append("mendianbao.dandianzhanghu.query").append("$")
                .append("mendianbao.dandianzhanghumingxi.query").append("$")
                .append("mendianbao.dandianzhanghu.recharge").append("$")
                .append("mendianbao.mima.update").append("$")
                .append("mendianbao.dandianmima.update").append("$")
                .append("mendianbao.dayin.query").append("$")
                .append("mendianbao.dayin.update").append("$")
                .append("mendianbao.dayin.add").append("$")
                .append("mendianbao.dayin.delete").append("$")
                .append("mendianbao.zhichuandan.query").append("$")
                .append("mendianbao.zhichuandan.update").append("$")
                .append("mendianbao.dandianzhichu.query").append("$")
                .append("mendianbao.dandiandayin.update").append("$")
                .append("mendianbao.dandiandayin.add").append("$")
                .append("mendianbao.dandiandayin.delete").append("$")
                .append("mendianbao.dandianzhichuandan.query").append("$")
                .append("mendianbao.dandianzhichuandan.update").append("$")
                .append("mendianbao.caigou.add").append("$")
                .append("mendianbao.dandiancaigou.add").append("$")
                .append("mendianbao.caigou.query").append("$")
                .append("mendianbao.caigou.update").append("$")
                .append("mendianbao.caigou.delete").append("$")
                .append("mendianbao.caigou.inspect").append("$")
                .append("mendianbao.caigou.pay").append("$")
                .append("mendianbao.caigou.check1").append("$")
                .append("mendianbao.caigou.check2").append("$")
                .append("mendianbao.caigou.check3").append("$")
                .append("mendianbao.caigou.check4").append("$")
                .append("mendianbao.caigou.check5").append("$")
                .append("mendianbao.dandiancaigou.query").append("$")
                .append("mendianbao.dandiancaigou.update").append("$")
                .append("mendianbao.dandiancaigou.delete").append("$")
                .append("mendianbao.dandiancaigou.inspect").append("$")
                .append("mendianbao.dandiancaigou.pay").append("$")
                .append("mendianbao.dandiancaigou.check1").append("$")
                .append("mendianbao.dandiancaigou.check2").append("$")
                .append("mendianbao.dandiancaigou.check3").append("$")
                .append("mendianbao.dandiancaigou.check4").append("$")
                .append("mendianbao.dandiancaigou.check5").append("$")
                .append("mendianbao.zongbucaigou.query").append("$")
                .append("mendianbao.zongbucaigou.add").append("$")
                .append("mendianbao.zongbucaigou.update").append("$")
                .append("mendianbao.zongbucaigou.delete").append("$")
                .append("mendianbao.zongbucaigou.check1").append("$")
                .append("mendianbao.zongbucaigou.check2").append("$")
                .append("mendianbao.zongbucaigou.check3").append("$")
                .append("mendianbao.zongbucaigou.check4").append("$")
                .append("mendianbao.zongbucaigou.check5").append("$")
                .append("mendianbao.zongbucaigou.reject").append("$")
                .append("mendianbao.zongbucaigou.yanhuo").append("$")
                .append("mendianbao.zhichu.query").append("$")
                .append("mendianbao.zhichu.add").append("$")
                .append("mendianbao.shouru.query").append("$")
                .append("mendianbao.shouru.add").append("$")
                .append("mendianbao.dandianzhichu.query").append("$")
                .append("mendianbao.dandian.add").append("$")
                .append("mendianbao.dandianzuozhixiang.add").append("$")
                .append("mendianbao.dandianshouru.query").append("$")
                .append("mendianbao.dandianshouru.add").append("$")
                .append("mendianbao.dandianshouruxiang.add").append("$")
                .append("mendianbao.dandianzhanghu.withdrawal").append("$")
                .append("mendianbao.zhanghu.withdrawal").append("$")
                .append("mendianbao.yingyeyugu.query").append("$")
                .append("mendianbao.dandianyingyeyugu.query").append("$")
                .append("mendianbao.yingyeyugufenxi.query").append("$")
                .append("mendianbao.dandianyingyeyugufenxi.query").append("$")
                .append("mendianbao.dandianyingyeyugu.update").append("$")
                .append("mendianbao.yingyeyugu.update").append("$")
                .append("mendianbao.yanhuorukudan.query").append("$")
                .append("mendianbao.dandianyanhuorukudan.query").append("$")
                .append("mendianbao.rukutuihuodan.query").append("$")
                .append("mendianbao.dandianrukutuihuodan.query").append("$")
                .append("mendianbao.yanhuorukudan.update").append("$")
                .append("mendianbao.dandianyanhuorukudan.update").append("$")
                .append("mendianbao.yanhuorukudan.check").append("$")
                .append("mendianbao.dandianyanhuorukudan.check").append("$")
                .append("mendianbao.yanhuorukudan.delete").append("$")
                .append("mendianbao.dandianyanhuorukudan.delete").append("$")
                .append("mendianbao.rukutuihuodan.update").append("$")
                .append("mendianbao.dandianrukutuihuodan.update").append("$")
                .append("mendianbao.rukutuihuodan.check").append("$")
                .append("mendianbao.dandianrukutuihuodan.check").append("$")
                .append("mendianbao.rukutuihuodan.delete").append("$")
                .append("mendianbao.dandianrukutuihuodan.delete").append("$")
                .append("mendianbao.danju.query").append("$")
                .append("mendianbao.dandiandanju.query").append("$")
                .append("mendianbao.danju.add").append("$")
                .append("mendianbao.dandiandanju.add").append("$")
                .append("mendianbao.danju.update").append("$")
                .append("mendianbao.dandiandanju.update").append("$")
                .append("mendianbao.danju.check").append("$")
                .append("mendianbao.dandiandanju.check").append("$")
                .append("mendianbao.danju.delete").append("$")
                .append("mendianbao.dandiandandian.delete").append("$")
                .append("mendianbao.caipinyugu.query").append("$")
                .append("mendianbao.caipinyugu.update").append("$")
                .append("mendianbao.caipinyugufenxi.query").append("$")
                .append("mendianbao.dandiancaipinyugu.query").append("$")
                .append("mendianbao.dandiancaipinyugu.update").append("$")
                .append("mendianbao.dandiancaipinyugufenxi.query").append("$")
                .append("mendianbao.pinxiang.query").append("$")
                .append("mendianbao.gongyingshang.query").append("$")
                .append("mendianbao.dandiangongyingshang.query").append("$")
                .append("mendianbao.dandiangongyingshang.update").append("$")
                .append("mendianbao.dandiangongyingshang.delete").append("$")
                .append("mendianbao.dandiangongyingshang.add").append("$")
                .append("mendianbao.dandianpinxiang.query").append("$")
                .append("mendianbao.dandianpinxiang.update").append("$")
                .append("mendianbao.dandianpinxiang.delete").append("$")
                .append("mendianbao.dandianpinxiang.add").append("$")
                .append("mendianbao.shuiqianqi.query").append("$")
                .append("mendianbao.shuidianqi.add").append("$")
                .append("mendianbao.dandianshuidanqi.query").append("$")
                .append("mendianbao.dandianshuidianqi.add").append("$")
                .append("mendianbao.baosun.query").append("$")
                .append("mendianbao.baosun.add").append("$")
                .append("mendianbao.baosun.delete").append("$")
                .append("mendianbao.baosun.audit").append("$")
                .append("mendianbao.baosun.update").append("$")
                .append("mendianbao.dandianbaosun.query").append("$")
                .append("mendianbao.dandianbaosun.add").append("$")
                .append("mendianbao.dandianbaosun.delete").append("$")
                .append("mendianbao.dandianbaosun.audit").append("$")
                .append("mendianbao.dandianbaosun.update").append("$")
                .append("mendianbao.yingyeshuju.query").append("$")
                .append("mendianbao.dandianyingyeshuju.query").append("$")
                .append("mendianbao.tongpeituihuo.query").append("$")
                .append("mendianbao.tongpeituihuo.add").append("$")
                .append("mendianbao.tongpeituihuo.audit").append("$")
                .append("mendianbao.tongpeituihuo.update").append("$")
                .append("mendianbao.tongpeituihuo.delete").append("$")
                .append("mendianbao.shangcheng.query").append("$")
                .append("mendianbao.shangcheng.add").append("$")
                .append("mendianbao.jiesuan.query").append("$")
                .append("mendianbao.jiesuan.tixian").append("$")
                .append("mendianbao.zongbupandian.query").append("$")
                .append("mendianbao.zongbupandian.update").append("$")
                .append("mendianbao.caipinfenlei.query").append("$")
                .append("mendianbao.caipinfenlei.add").append("$")
                .append("mendianbao.caipinfenlei.update").append("$")
                .append("mendianbao.caipinfenlei.delete").append("$")
                .append("mendianbao.zongbujiage.query").append("$")
                .append("mendianbao.zongbukanban.query").append("$")
                .append("mendianbao.zongbukanban.update").append("$")
                .append("mendianbao.zongbukanban.check").append("$")
                .append("mendianbao.zongbukanban.reject").append("$")
                .append("mendianbao.zongbukanban.chuku").append("$")
                .append("mendianbao.caigouyanhuo.update").append("$");

        // A new string is built on each call; nothing is cached.
        return sb.toString();
    }

    /**
     * Filled by ARouter injection from the provider at "/auth/user". The field is package-private
     * rather than private because the injector class in this package assigns it directly, and
     * making it private would stop that assignment from compiling.
     */
    @Autowired(name = "/auth/user")
    IUserService mUserService;

    /**
     * Stays null until the first getInstance call and is then reused for as long as the class
     * stays loaded.
     */
    private static RightUtils sRightUtils;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private RightUtils() {
        // Injection runs here, before getInstance hands out the object, so mUserService is set by
        // the time checkRight reads it.
        ARouter.getInstance().inject(this);
    }

    /**
     * Double-checked lazy creation. The outer test lets later calls return without locking. The
     * inner test runs under the class lock and stops two threads that both saw null from each
     * building an instance and injecting twice.
     */
    public static RightUtils getInstance() {
        if (sRightUtils == null) {
            synchronized (RightUtils.class) {
                if (sRightUtils == null) {
                    // The constructor runs ARouter injection, so this is where the user service is
                    // first looked up.
                    sRightUtils = new RightUtils();
                }
            }
        }
        // After the first call this returns the same object each time, so mUserService is resolved
        // only once.
        return sRightUtils;
    }
}
