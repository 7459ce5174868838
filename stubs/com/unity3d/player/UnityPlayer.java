// Stand-in for the Unity engine, which is not rebuilt here: a view in one solid colour where the
// game would draw.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class UnityPlayer extends View {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(20, 20, 60));
        setFocusableInTouchMode(true);
    }
}
