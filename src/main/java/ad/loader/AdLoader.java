package ad.loader;

import app.channels.AdInfo;

import android.content.Context;
import dispatch.AdSlotConfig;

/**
 * 广告加载接口
 */
public interface AdLoader {

    /**
     * 加载广告
     * @param context 上下文
     * @param codeConfig 广告代码配置
     * @param adInfo 广告信息
     */
    void loadAd(Context context, AdSlotConfig codeConfig, AdInfo adInfo);

    /**
     * 绑定广告
     * @param adInfo 广告信息
     */
    void bindAd(AdInfo adInfo);
}
