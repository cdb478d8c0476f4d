package unnamed;

import com.zlw.thttp.HttpManager;

import io.reactivex.functions.Function;

public final class UrlInfoDispatchFunction implements Function {
    public static final UrlInfoDispatchFunction INSTANCE = new UrlInfoDispatchFunction();

    private UrlInfoDispatchFunction() {
    }

    @Override
    public final Object apply(Object urlInfo) throws Exception {
        // Hands on the same UrlInfo instance it received, after passing it to
        // HttpManager.checkReachable.
        HttpManager.UrlInfo it = (HttpManager.UrlInfo) urlInfo;
        HttpManager.checkReachable(it);
        return (Object) it;
    }
}
