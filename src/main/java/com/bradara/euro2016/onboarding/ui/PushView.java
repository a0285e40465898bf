/*
 * A frame layout with a push-notification switch and a done button. init first lets the switch
 * reflect PushPreferences. A pending push request turns the switch on, registers with PushManager
 * and clears the pending flag; otherwise the switch shows the stored subscription. Every toggle
 * registers or unregisters and saves the choice, and the done button is forwarded to the
 * PushListener.
 */
package com.bradara.euro2016.onboarding.ui;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.pushwoosh.PushManager;
import com.bradara.euro2016.R;
import com.bradara.euro2016.push.PushPreferences;

/**
 * Customize view for Push notification with ON/OFF button
 */
public class PushView extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private String mChannel;

    private PushListener mListener;

    public PushView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public PushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public PushView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context);
        }
    }

    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.tutorial_push_view, this);

        SwitchCompat pushSwitch = (SwitchCompat) findViewById(R.id.tutorial_push_switch);
        // The listener is attached before the initial setChecked, so when that call changes the
        // state it also runs onCheckedChanged, which registers or unregisters and writes the
        // subscription flag.
        pushSwitch.setOnCheckedChangeListener(this);

        mChannel = context.getString(R.string.default_parse_channel);

        final PushManager pushManager = PushManager.getInstance(context);
        // On the pending path, registration can happen twice: once through onCheckedChanged and
        // once in the explicit call below.
        if (PushPreferences.isPushPending(context)) {
            pushSwitch.setChecked(true);
            pushManager.registerForPushNotifications();
            PushPreferences.clearPushPending(context);
        } else {
            pushSwitch.setChecked(hasSubscribed());
        }

        findViewById(R.id.on_boarding_done_button).setOnClickListener(this);
    }

    private boolean hasSubscribed() {
        return PushPreferences.isSubscribed(getContext());
    }

    /**
     * The switch state is the single source for the stored subscription flag.
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final PushManager pushManager = PushManager.getInstance(getContext());
        if (isChecked) {
            pushManager.registerForPushNotifications();
        } else {
            pushManager.unregisterForPushNotifications();
        }
        PushPreferences.setSubscribed(getContext(), isChecked);
    }

    /**
     * Only the done button uses this listener, and any other id throws; without a PushListener the
     * click does nothing.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.on_boarding_done_button:
                if (mListener != null) {
                    mListener.onDoneButtonClicked();
                }
                break;
            default:
                throw new UnsupportedOperationException("unknown id");
        }
    }

    public void setListener(final PushListener listener) {
        mListener = listener;
    }
}
