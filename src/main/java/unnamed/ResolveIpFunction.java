/*
 * Mapping step for RxJava chains that passes each HttpManager.UrlInfo to HttpManager.resolveIp and
 * emits that same instance, so later steps see its changes.
 */
package unnamed;

import com.zlw.thttp.HttpManager;

import io.reactivex.functions.Function;

public final class ResolveIpFunction implements Function {
    public static final ResolveIpFunction INSTANCE = new ResolveIpFunction();

    private ResolveIpFunction() {
    }

    @Override
    public final Object apply(Object urlInfo) throws Exception {
        // Any value that is not a UrlInfo fails this cast with ClassCastException.
        HttpManager.UrlInfo info = (HttpManager.UrlInfo) urlInfo;
        HttpManager.resolveIp(info);
        return info;
    }
}
