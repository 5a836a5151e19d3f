// Stand-in for ironSource ads SDK (not served): interface the app refers to; does nothing.
package com.unity3d.ironsourceads;

public interface InitListener {
}
