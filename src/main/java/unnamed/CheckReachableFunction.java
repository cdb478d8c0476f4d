package unnamed;

import com.zlw.thttp.HttpManager;

import io.reactivex.functions.Function;

public final class CheckReachableFunction implements Function {
    public static final CheckReachableFunction INSTANCE = new CheckReachableFunction();

    private CheckReachableFunction() {
    }

    @Override
    public final Object apply(Object urlInfo) throws Exception {
        // Hands on the same UrlInfo instance it received, after passing it to
        // HttpManager.checkReachable.
        HttpManager.UrlInfo info = (HttpManager.UrlInfo) urlInfo;
        HttpManager.checkReachable(info);
        return info;
    }
}
