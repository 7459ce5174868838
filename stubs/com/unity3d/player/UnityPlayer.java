// Stand-in for the Unity engine, not rebuilt here: a view in one colour.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Only a coloured view here, whereas Unity's player renders the game.
 */
public class UnityPlayer extends View {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(20, 20, 60));
        setFocusableInTouchMode(true);
    }
}
