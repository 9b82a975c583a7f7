/*
 * Binds event data into selectable cards. Each bind fills the title and team names, enqueues three
 * image loads, and shows the start time and date in the device zone. It then parses start and end
 * times to pick one status: a countdown timer, the holder's live updater, ended, invalid date, or
 * a relative "starts in" text. The holder carries the state shared across calls: its countdown
 * timer, the isLastItem flag, and two lazy values, one holding an animated foreground drawable and
 * one holding the parser. Attach, detach and recycle start or stop that drawable; recycle also
 * cancels the timer.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrolin.sports.R;
import com.calrolin.sports.Utf8SafeTextView;
import com.calrolin.sports.databinding.EventItemBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class EventAdapter extends ListAdapter2 {
    /**
     * Click callback kept on the adapter, which each view holder receives.
     */
    public final EventClickListener listener;

    public EventAdapter(EventClickListener eventClickListener) {
        super(new DiffCallback(3));
        listener = eventClickListener;
    }


    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the item view itself.
        EventItemBinding binding = EventItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        MaterialCardView cardView = binding.rootView;
        // Read before the card's color is replaced, so the default state keeps the layout's own
        // color.
        final int cardBackground = cardView.getCardBackgroundColor().getDefaultColor();
        final int defaultColor = Color.DKGRAY;
        // Dark gray while selected, focused or pressed; the card's own color otherwise
        final int colors[] = {defaultColor, defaultColor, defaultColor, cardBackground};
        // This is the colorState list
        ColorStateList myList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_pressed},
                        new int[]{}
                },
                colors //colors[xx] for each state respectively.
        );
        // State lists match top-down, so the empty state set must stay last; placed earlier it
        // would match every state and the gray would never show.
        cardView.setCardBackgroundColor(myList);
        return new EventItemViewHolder(this, binding);
    }

    public final LazyValue dateFormatLazy = new LazyValue(
            () -> new SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.getDefault())
    );

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Safe only because onCreateViewHolder builds nothing but EventItemViewHolder.
        EventItemViewHolder viewHolder = (EventItemViewHolder) holder;
        LazyValue lazyClick = viewHolder.lazyClick;
        LazyValue lazyStyle = viewHolder.lazyStyle;

        EventItem2 model = (EventItem2) getItem(position);
        // Returning early leaves a recycled row showing whatever it was last bound to.
        if (model == null) {
            return;
        }
        EventDetails details = model.details;
        if (details == null) {
            return;
        }
        String startTime = details.startTime;
        EventItemBinding itemBinding = viewHolder.binding;
        View hotLbl = itemBinding.hotLabel;
        TextView txtStatus = itemBinding.statusTxt;
        View liveAnimView = itemBinding.liveAnimView;
        View dateView = itemBinding.dateView;
        Utf8SafeTextView txtTeamB = itemBinding.teamBName;
        Utf8SafeTextView txtTeamA = itemBinding.teamAName;
        Utf8SafeTextView titleTxt = itemBinding.titleTxt;

        //Show hot label
        hotLbl.setVisibility(details.liveCount > 0 ? View.VISIBLE : View.GONE);
        // A subtitle is joined with a bar, so title "Final" and subtitle "Leg 2" display as "Final
        // | Leg 2"; without one the title stands alone.
        String sep = "";
        if (details.subtitle != null)
            sep = " | " + details.subtitle;
        //Title
        titleTxt.setSafeText(details.title + sep);
        titleTxt.setSelected(true); // Used for horizontal scrolling text

        // Team A Name
        txtTeamA.setSafeText(details.teamAName);
        txtTeamA.setSelected(true); // Used for horizontal scrolling text

        // Team B Name
        txtTeamB.setSafeText(details.teamBName);
        txtTeamB.setSelected(true); // Used for horizontal scrolling text
        // Event logo
        ShapeableImageView eventLogo = itemBinding.eventLogo;
        // Each image gets its own request aimed at its view; the two flags are scaled with FILL,
        // while the event logo keeps the builder's default scale.
        RemoteImageLoader logoLoader = ImageLoaders.get(eventLogo.getContext());
        ImageRequestBuilder logoRequest = new ImageRequestBuilder(eventLogo.getContext());
        logoRequest.data = details.eventLogoUrl;
        logoRequest.target(eventLogo);
        logoLoader.enqueue(logoRequest.build());
        // Team A Logo
        CircleImageView teamAFlag = itemBinding.teamAFlag;
        RemoteImageLoader teamALoader = ImageLoaders.get(teamAFlag.getContext());
        ImageRequestBuilder teamARequest = new ImageRequestBuilder(teamAFlag.getContext());
        teamARequest.data = details.teamAFlagUrl;
        teamARequest.target(teamAFlag);
        teamARequest.scale = ImageScaleType.FILL;
        teamALoader.enqueue(teamARequest.build());
        // Team B Logo
        CircleImageView teamBFlag = itemBinding.teamBFlag;
        RemoteImageLoader teamBLoader = ImageLoaders.get(teamBFlag.getContext());
        ImageRequestBuilder teamBRequest = new ImageRequestBuilder(teamBFlag.getContext());
        teamBRequest.data = details.teamBFlagUrl;
        teamBRequest.target(teamBFlag);
        teamBRequest.scale = ImageScaleType.FILL;
        teamBLoader.enqueue(teamBRequest.build());

        final String startDateTimeStr = startTime;

        // Date Formatter
        DateTimePair dateTimePair;
        try {
            Date date;
            // The pattern ends in Z, so the source text must carry a numeric zone offset; the
            // result is re-rendered in the device zone, for example as "06:30 PM" and a dd/MM/yyyy
            // date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.getDefault());
            date = sdf.parse(startDateTimeStr);

            // get current time zone
            TimeZone current = TimeZone.getDefault();
            SimpleDateFormat startDateFormat = new SimpleDateFormat(
                    "hh:mm a", Locale.getDefault()
            );
            startDateFormat.setTimeZone(TimeZone.getTimeZone(current.getID()));

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault()
            );
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(current.getID()));
            dateTimePair = new DateTimePair(
                    startDateFormat.format(date.getTime()),
                    simpleDateFormat.format(date.getTime())
            );
        } catch (Exception ex) {
            ex.printStackTrace();
            dateTimePair = new DateTimePair("", "");
        }

        itemBinding.timeText.setText(dateTimePair.time);
        itemBinding.dateText.setText(dateTimePair.date);

        // for refreshing with countdown timer
        // Cancelling old countdown and resetting it

        if (viewHolder.countDownTimer != null) {
            viewHolder.countDownTimer.cancel();
        }
        Calendar calendarStart = null;

        // On ParseException calendarStart stays null, which sends this row to the invalid-date
        // status below.
        try {
            SimpleDateFormat sdf = (SimpleDateFormat) lazyStyle.getValue();
            Date startDate = sdf.parse(details.startTime);
            calendarStart = Calendar.getInstance();
            calendarStart.setTime(startDate);
        } catch (ParseException e) {
        }

        // end
        String endTime = details.endTime;
        Calendar calendarEnd = null;
        try {
            // Parsed with the same holder-owned formatter as the start time.
            SimpleDateFormat sdf = (SimpleDateFormat) lazyStyle.getValue();
            Date endDate = sdf.parse(endTime);
            calendarEnd = Calendar.getInstance();
            calendarEnd.setTime(endDate);
        } catch (ParseException e) {
        }

        Calendar now = Calendar.getInstance();
        // One bad timestamp is enough to show the invalid-date text.
        if (calendarStart == null || calendarEnd == null) {
            dateView.setVisibility(View.VISIBLE);
            liveAnimView.setVisibility(View.GONE);
            txtStatus.setText(R.string.error_invalid_date);
        } else {
            // Starts within two hours or has already started
            long _2hours = 2 * 60 * 60 * 1000;
            long between = calendarStart.getTimeInMillis() - now.getTimeInMillis();

            // between is negative once the start has passed, so every event that has already
            // started, ended ones included, takes this branch; one starting in 30 minutes gives
            // 1,800,000 ms, which is within 7,200,000.
            if (_2hours >= between) {

                long startMillis = calendarStart.getTimeInMillis();
                long endMillis = calendarEnd.getTimeInMillis();
                long then = startMillis;
                long millisInFuture = then - System.currentTimeMillis();
                // Only a start still ahead needs a ticking timer; otherwise the holder works out
                // the status from end and start directly.
                if (millisInFuture > 0) {
                    dateView.setVisibility(View.VISIBLE);
                    liveAnimView.setVisibility(View.GONE);
                    if (viewHolder.countDownTimer != null)
                        viewHolder.countDownTimer.cancel();
                    // CountDownTimer.start returns the timer, so the holder keeps a handle that a
                    // later bind or recycle can cancel.
                    viewHolder.countDownTimer = new EventCountdownTimer(
                            millisInFuture,
                            endMillis,
                            startMillis,
                            viewHolder
                    ).start();
                } else {
                    viewHolder.updateCountdown(endMillis, startMillis);
                }
            } else if (now.after(calendarStart) && now.before(calendarEnd)) {
                viewHolder.updateCountdown(calendarEnd.getTimeInMillis(), calendarStart.getTimeInMillis());
            } else if (now.after(calendarEnd)) {
                dateView.setVisibility(View.VISIBLE);
                liveAnimView.setVisibility(View.GONE);
                txtStatus.setText(R.string.match_ended);
            } else {
                // Start of today
                Calendar todayStart = Calendar.getInstance();
                todayStart.set(Calendar.HOUR_OF_DAY, 0);
                todayStart.set(Calendar.MINUTE, 0);
                todayStart.set(Calendar.SECOND, 0);
                todayStart.set(Calendar.MILLISECOND, 0);

                //Event start
                Calendar eventStart = Calendar.getInstance();
                eventStart.setTimeInMillis(calendarStart.getTimeInMillis());
                eventStart.set(Calendar.HOUR_OF_DAY, 0);
                eventStart.set(Calendar.MINUTE, 0);
                eventStart.set(Calendar.SECOND, 0);
                eventStart.set(Calendar.MILLISECOND, 0);

                dateView.setVisibility(View.VISIBLE);
                liveAnimView.setVisibility(View.GONE);
                // Whole hours, truncated; in this branch the start is more than two hours ahead,
                // so 5.9 hours reads as 5.
                long between2hours = (calendarStart.getTimeInMillis() - now.getTimeInMillis()) / (1000 * 60 * 60);

                // This event starts in hours
                if (between2hours < 24) {
                    // This gives 2 or 3 hours "starting soon", while 4 to 23 hours show the count,
                    // for example "5 Hours".
                    if (between2hours <= 3)
                        txtStatus.setText(itemBinding.rootView.getResources().getString(R.string.starting_soon));
                    else
                        txtStatus.setText(itemBinding.rootView.getResources().getString(R.string.starts_in,String.valueOf(between2hours) + " Hours"));

                } else {
                    // Whole days between today and the event's day
                    int todayDiff = (int) ((eventStart.getTimeInMillis() - todayStart.getTimeInMillis()) / (1000 * 60 * 60 * 24));
                    // Any start at least 24 hours ahead falls on a later calendar day, so
                    // todayDiff here is at least 1 in ordinary cases.
                    if (todayDiff == 1) {
                        txtStatus.setText("Starts in 1 day");
                    } else if (2 <= todayDiff && todayDiff < 4) {
                        txtStatus.setText(EventCardText.formatCount(todayDiff, "Starts in ", " days"));
                    } else if (4 <= todayDiff && todayDiff < 8) {
                        // Still in days: whole weeks by integer division would give 0 below 7.
                        txtStatus.setText(EventCardText.formatCount(todayDiff, "Starts in ", " days"));
                    } else if (8 <= todayDiff && todayDiff < 31) {
                        // Integer division rounds down: 20 days gives 20 / 7 = 2, shown as "Starts
                        // in 2 week(s)".
                        txtStatus.setText(EventCardText.formatCount(todayDiff / 7, "Starts in ", " week(s)"));
                    } else if (todayDiff > 30) {
                        // Likewise 45 days gives 45 / 30 = 1 month(s).
                        txtStatus.setText(EventCardText.formatCount(todayDiff / 30, "Starts in ", " month(s)"));
                    } else {
                        // Reached only when todayDiff is below 1.
                        txtStatus.setText("Match Starting Soon");
                    }
                }

            }
        }
        // The flag records that the animated drawable is installed as foreground, so it is set
        // once per binding cycle and undone in onViewRecycled.
        if (!viewHolder.isLastItem) {
            viewHolder.isLastItem = true;
            viewHolder.itemView.setForeground((AnimatedForegroundDrawable) lazyClick.getValue());
        }
        ((AnimatedForegroundDrawable) lazyClick.getValue()).start();
    }

    /**
     * Restarts the animation when a bound row scrolls back on screen; rows without the drawable
     * installed are skipped.
     */
    @Override
    public final void onViewAttachedToWindow(BaseViewHolder holder) {
        EventItemViewHolder viewHolder = (EventItemViewHolder) holder;
        if (viewHolder.isLastItem)
            ((AnimatedForegroundDrawable) viewHolder.lazyClick.getValue()).start();
    }

    /**
     * Stopping on detach keeps off-screen rows from animating; the drawable stays installed so
     * attaching can restart it.
     */
    @Override
    public final void onViewDetachedFromWindow(BaseViewHolder holder) {
        EventItemViewHolder viewHolder = (EventItemViewHolder) holder;
        ((AnimatedForegroundDrawable) viewHolder.lazyClick.getValue()).stop();
    }

    /**
     * Cancels the countdown so the old event's timer cannot update the holder once it is rebound.
     */
    @Override
    public final void onViewRecycled(BaseViewHolder holder) {
        EventItemViewHolder viewHolder = (EventItemViewHolder) holder;
        CountDownTimer timer = viewHolder.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        // Restore the original foreground
        if (viewHolder.isLastItem) {
            viewHolder.isLastItem = false;
            viewHolder.itemView.setForeground(viewHolder.defaultForeground);
        }
        ((AnimatedForegroundDrawable) viewHolder.lazyClick.getValue()).stop();
    }

}
