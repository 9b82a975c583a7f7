/*
 * Foreground service that owns the floating player windows. Every start puts it in the foreground
 * with the same notification. It then opens a new FloatingPlayerController if an intent is present
 * and fewer windows are open than the rtstv floatingPlayersCount limit (default 1). Controllers
 * are kept under increasing string keys in insertion order. Each removes itself on close and stops
 * the service once none remain, and onDestroy closes any still open. The static instance points to
 * the running service between onCreate and onDestroy.
 */
package com.android.vending.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.calrolin.sports.R;
import com.calrolin.sports.databinding.PlayerViewBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import unnamed.CricfyPlayerManager;
import unnamed.FloatingPlayerController;
import unnamed.PlayerViewModel;
import unnamed.SearchArgs;

/**
 * The floating player: a foreground service holding one overlay window (FloatingPlayerController)
 * per start, at most as many as the "floatingPlayersCount" setting allows.
 */
public final class FloatingPlayerService extends Service {
    public static FloatingPlayerService instance;
    private static final String CHANNEL_ID = "floating_player";

    public final LinkedHashMap<String, FloatingPlayerController> controllers = new LinkedHashMap<>();
    /**
     * Only ever incremented, so no key is reused within one service instance, even after its
     * window has closed.
     */
    private int nextKey;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, including starts that open no window, so the service is in the
        // foreground before the count is checked.
        startInForeground();
        SharedPreferences prefs = getSharedPreferences("rtstv", MODE_PRIVATE);
        // A start past the allowed count opens no window.
        if (intent != null && controllers.size() < prefs.getInt("floatingPlayersCount", 1)) {
            open(intent, prefs);
        }
        // With no window open, a start that opened nothing stops the service at once; with windows
        // open, the service keeps running.
        if (controllers.isEmpty()) {
            stopSelf();
        }
        // If the process is killed, the service is not recreated, so the windows are not restored.
        return START_NOT_STICKY;
    }

    private void startInForeground() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // Notification id 1 is fixed, so every start reuses the same notification. From API 29 the
        // service is typed as media playback; below that the type argument is 0.
        ServiceCompat.startForeground(this, 1, new NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .build(), Build.VERSION.SDK_INT >= 29 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK : 0);
    }

    private void open(Intent intent, SharedPreferences prefs) {
        // Post-increment: the first window gets key "0", the next "1".
        String key = String.valueOf(nextKey++);
        FloatingPlayerController controller = new FloatingPlayerController(getApplication(), prefs, this,
            getSystemService(WindowManager.class), key, (action, channelKey) -> Unit.INSTANCE, closed -> {
                controllers.remove(key);
                if (controllers.isEmpty()) {
                    stopSelf();
                }
                return Unit.INSTANCE;
            });
        // The player's controls are Material views, so they inflate with the app's theme.
        controller.binding = PlayerViewBinding.inflate(LayoutInflater.from(new ContextThemeWrapper(this, R.style.AppTheme)));
        CricfyPlayerView view = controller.binding.playerView;
        // A null activity marks floating mode, so configure hides fullscreen and
        // picture-in-picture. The back listener set next must come after this call, or configure's
        // listener would replace it.
        CricfyPlayerView.configure(view, true, null, 4);
        view.getControllerBinding().exoBack.setOnClickListener(v -> controller.close());
        CricfyPlayerManager player = new CricfyPlayerManager(this, view);
        controller.playerController = player;
        // Screen size in pixels at the moment the window opens; these fields are not updated here
        // if the screen rotates later.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        controller.screenWidth = metrics.widthPixels;
        controller.screenHeight = metrics.heightPixels;

        PlayerViewModel viewModel = controller.getViewModel();
        // These observers are kept on the controller because observeForever has no lifecycle
        // owner. Each one stays registered until removeObserver is called with that same
        // reference.
        controller.playerItemObserver = args -> PlayerViewModel.play(player, (SearchArgs) args);
        controller.serversObserver = servers -> view.showServers((List<SearchArgs>) servers, viewModel);
        controller.displayTitleObserver = title -> view.getControllerBinding().exoTitle.setText((CharSequence) title);
        viewModel.urlFlow.observeForever(controller.playerItemObserver);
        viewModel.sourceFlow.observeForever(controller.serversObserver);
        viewModel.titleFlow.observeForever(controller.displayTitleObserver);
        controller.handleIntent(intent);
        FloatingPlayerController.attachWindow(controller);
        // The controller is recorded after its window is attached; from then on the count check in
        // onStartCommand includes it.
        controllers.put(key, controller);
    }

    @Override
    public void onDestroy() {
        // Iterates over a copy, because each close can remove its key from controllers through the
        // close callback while the loop runs.
        for (FloatingPlayerController controller : new ArrayList<>(controllers.values())) {
            controller.close();
        }
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
