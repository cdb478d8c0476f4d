package unnamed;

import com.zlw.thttp.HttpManager;

import io.reactivex.functions.Function;

public final class UrlInfoReportFunction implements Function {
    public static final UrlInfoReportFunction INSTANCE = new UrlInfoReportFunction();

    private UrlInfoReportFunction() {
    }

    @Override
    public final Object apply(Object urlInfo) throws Exception {
        // Hands on the same UrlInfo instance it received, after passing it to
        // HttpManager.resolveIp.
        HttpManager.UrlInfo it = (HttpManager.UrlInfo) urlInfo;
        HttpManager.resolveIp(it);
        return (Object) it;
    }
}
