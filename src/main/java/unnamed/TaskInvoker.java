package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.android.vending.activities.MainActivity;
import com.android.vending.activities.Splash;
import com.android.vending.fragments.CatFragment;
import com.android.vending.fragments.PlaylistsFragment;
import com.android.vending.player.BasePlayerActivity;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.ActivityMainBinding;
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.model.LoadResult;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.ads.core.domain.LegacyLoadUseCase;
import com.unity3d.ads.core.domain.attribution.AndroidAttribution;
import com.unity3d.services.core.di.UnityAdsModule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import okhttp3.Dns;
import okhttp3.internal.dns.StateMachineDnsCall;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

public final class TaskInvoker implements Invokable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaskInvoker(BackStackState first, BackStackEntry second, boolean flag) {
        this.kind = 12;
        this.first = first;
        this.second = second;
    }

    public TaskInvoker(Context context, String str) {
        this.kind = 17;
        this.second = context;
        this.first = str;
    }

    // each kind runs one deferred action on the two captured values
    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    return AndroidAttribution.a((AndroidAttribution) this.first, (Context) this.second);
                case 1:
                    {
                        BasePlayerActivity activity = (BasePlayerActivity) this.first;
                        Dialog dialog = (Dialog) this.second;
                        activity.activeDialog = null;
                        dialog.dismiss();
                        return UnitValue.INSTANCE;
                    }
                case 2:
                    {
                        FragmentBase fragment = (CatFragment) this.first;
                        CategoryItem item = (CategoryItem) this.second;
                        PropertyRef[] properties = CatFragment.delegatedProperties;
                        View view = fragment.view;
                        if (view != null) {
                            NavigationController nav = NavigationLookup.fromView(view);
                            String url = item.url;
                            String title = item.title;
                            String path;
                            if (url == null || (path = TrimHelper.trim(url).toString()) == null
                                    || !PrefixHelper.startsWith(path, "http", true)) {
                                path = null;
                            }
                            String altUrl = item.altUrl;
                            String altPath;
                            if (altUrl == null || (altPath = TrimHelper.trim(altUrl).toString()) == null
                                    || !PrefixHelper.startsWith(altPath, "http", true)) {
                                altPath = null;
                            }
                            if (altPath == null) {
                                altPath = path;
                            }
                            if (altPath != null) {
                                String detail = item.detail;
                                if (path == null || path.equals(altPath)) {
                                    path = null;
                                }
                                String fallback = path == null ? "" : path;
                                title.getClass();
                                detail.getClass();
                                Bundle bundle = new Bundle();
                                bundle.putString("path", altPath);
                                bundle.putString("title", title);
                                bundle.putString("", detail);
                                bundle.putString("fallbackPath", fallback);
                                nav.navigateTo(R.id.action_catFragment_to_playlist_nav, bundle, null);
                            } else {
                                String lower = title.toLowerCase(Locale.ROOT);
                                lower.getClass();
                                if (lower.equals("sports")) {
                                    MainActivity activity = (MainActivity) fragment.hostActivity();
                                    ActivityMainBinding binding = activity.getBinding();
                                    if (ActivityChecks.prefersSideNavigation(activity)) {
                                        binding.sideMenu.sportsItem.performClick();
                                    } else {
                                        NavigationController navController = activity.navController;
                                        if (navController == null) {
                                            Checks.throwUninitialized("navController");
                                            throw null;
                                        }
                                        navController.navigateTo(R.id.navigation_sports, null,
                                                new NavigationOptions(false, false, R.id.catFragment, true, false, -1, -1, -1, -1));
                                        activity.getBinding().bottomNav.setItemActiveIndex(1);
                                    }
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("", title);
                                    nav.navigateTo(R.id.action_catFragment_to_channelsFragment, bundle, null);
                                }
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 3:
                    return CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) this.first,
                            (String) this.second);
                case 4:
                    {
                        EnumTypeSerializer serializer = (EnumTypeSerializer) this.first;
                        String serialName = (String) this.second;
                        Enum[] values;
                        PluginDescriptor descriptor = new EnumTypeDescriptor(serialName, (values = serializer.values).length);
                        for (Enum value : values) {
                            descriptor.addElement(value.name(), false);
                        }
                        return descriptor;
                    }
                case 5:
                    return Http2Connection.ReaderRunnable.c((Http2Connection) this.first, (Http2Stream) this.second);
                case 6:
                    return Http2Connection.ReaderRunnable.a((Http2Connection) this.first, (ObjectHolder) this.second);
                case 7:
                    {
                        ImageDecodeTask task = (ImageDecodeTask) this.first;
                        BooleanHolder flag = (BooleanHolder) this.second;
                        ObjectHolder decoderRef = new ObjectHolder();
                        ImageSourceBase source = task.source;
                        BufferedSourceBase buffered = source.source();
                        if (buffered.rangeEquals(0L, ImageHeaders.ALTERNATE_HEADER)
                                || buffered.rangeEquals(0L, ImageHeaders.PRIMARY_HEADER)) {
                            RepairingSource repairing = new RepairingSource(source.source());
                            BufferedWrapper wrapper = new BufferedWrapper(repairing);
                            Context context = task.options.context;
                            source = new StreamImageSource(wrapper, new ContextTask(context, 2), null);
                        }
                        Drawable drawable;
                        try {
                            drawable = DecoderCompat.decodeDrawable(task.createSource(source),
                                    new DecodeHeaderListener(decoderRef, task, flag));
                        } catch (Throwable e) {
                            Throwable failure = e;
                            ImageDecoder decoder = DecoderCompat.asImageDecoder(decoderRef.value);
                            if (decoder != null) {
                                DecoderCloser.close(decoder);
                            }
                            source.close();
                            throw failure;
                        }
                        ImageDecoder decoder = DecoderCompat.asImageDecoder(decoderRef.value);
                        if (decoder != null) {
                            DecoderCloser.close(decoder);
                        }
                        source.close();
                        return drawable;
                    }
                case 8:
                    {
                        TypeDescriptor descriptor = (TypeDescriptor) this.first;
                        JsonSettings settings = (JsonSettings) this.second;
                        Map map = new LinkedHashMap<>();
                        JsonNameChecks.verify(settings, descriptor);
                        int count = descriptor.elementCount();
                        for (int i = 0; i < count; i++) {
                            Iterable annotations = descriptor.elementAnnotations(i);
                            ArrayList list = new ArrayList<>();
                            for (Object annotation : annotations) {
                                if (annotation instanceof AlternativeNames) {
                                    list.add(annotation);
                                }
                            }
                            AlternativeNames alternative = (AlternativeNames) (list.size() == 1 ? list.get(0) : null);
                            if (alternative != null) {
                                String[] names = alternative.names();
                                if (names != null) {
                                    for (String name : names) {
                                        String kindLabel;
                                        if (Checks.objectsEqual(descriptor.getKind(), SerialKinds.ENUM)) {
                                            kindLabel = "enum value";
                                        } else {
                                            kindLabel = "property";
                                        }
                                        if (map.containsKey(name)) {
                                            String message = "The suggested name '" + name + "' for " + kindLabel + " "
                                                    + descriptor.elementName(i)
                                                    + " is already one of the names for " + kindLabel + " "
                                                    + descriptor.elementName(((Number) MapLookups.require(name, map)).intValue())
                                                    + "" + descriptor;
                                            throw new JsonFormatException(MiscHelpers.formatMessage(message, -1, null, null, null));
                                        }
                                        map.put(name, i);
                                    }
                                }
                            }
                        }
                        return map.isEmpty() ? EmptyMapValue.INSTANCE : map;
                    }
                case 9:
                    return LegacyLoadUseCase.b((LegacyLoadUseCase) this.first, (AdObject) this.second);
                case 10:
                    return LegacyLoadUseCase.a((LegacyLoadUseCase) this.first, (LoadResult.Failure) this.second);
                case 11:
                    return MaxAdRevenueListener.b((MaxAdRevenueListener) this.first, (Bundle) this.second);
                case 12:
                    {
                        BackStackState state = (BackStackState) this.first;
                        BackStackEntry entry = (BackStackEntry) this.second;
                        synchronized (state.lock) {
                            StateFlowBase backStack = state.backStack;
                            Iterable value = (Iterable) backStack.getValue();
                            ArrayList list = new ArrayList<>();
                            // keep only the entries before the given one
                            for (Object item : value) {
                                if (Checks.objectsEqual((BackStackEntry) item, entry)) {
                                    break;
                                }
                                list.add(item);
                            }
                            backStack.updateState(null, list);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 13:
                    {
                        PlaylistsFragment fragment = (PlaylistsFragment) this.first;
                        com.android.vending.models.M3UPlaylist item = (com.android.vending.models.M3UPlaylist) this.second;
                        NavigationController nav = MiscHelpers.navigationOf(fragment);
                        String title = item.getTitle();
                        String path = item.getPath();
                        path.getClass();
                        title.getClass();
                        nav.getClass();
                        Bundle bundle = new Bundle();
                        bundle.putString("path", path);
                        bundle.putString("title", title);
                        bundle.putString("geo", "ALL");
                        bundle.putString("fallbackPath", "");
                        nav.navigateTo(R.id.action_playlistsFragment_to_playlistNav, bundle, null);
                        return UnitValue.INSTANCE;
                    }
                case 14:
                    {
                        RegexWrapper regex = (RegexWrapper) this.first;
                        String input = (String) this.second;
                        regex.getClass();
                        Matcher matcher = regex.pattern.matcher(input);
                        matcher.getClass();
                        return MatcherSupport.findFrom(matcher, 0, input);
                    }
                case 15:
                    {
                        Splash splash = (Splash) this.first;
                        OverlayFragment overlay = (OverlayFragment) this.second;
                        PropertyRef[] properties = Splash.delegatedProperties;
                        FragmentRegistry registry = splash.fragmentRegistry();
                        FragmentEdit edit = new FragmentEdit(registry);
                        edit.remove(overlay);
                        edit.commit();
                        splash.continueStartup();
                        return UnitValue.INSTANCE;
                    }
                case 16:
                    return StateMachineDnsCall.a((Dns.Callback) this.first, (StateMachineDnsCall) this.second);
                default:
                    return UnityAdsModule.c((Context) this.second, (String) this.first);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
