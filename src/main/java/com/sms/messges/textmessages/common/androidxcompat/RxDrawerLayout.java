package com.sms.messges.textmessages.common.androidxcompat;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

public final class RxDrawerLayout {
  /** Create an observable of the drawer open state for {@code view}. */
  public static InitialValueObservable<Boolean> drawerOpen(
      DrawerLayout view,
      int drawerEdge) {
    // Fails fast on a null view before building the observable.
    Preconditions.checkNotNull(view, "view == null");

    // drawerEdge selects which drawer's open state is observed.
    return new DrawerLayoutDrawerOpenedObservable(view, drawerEdge);
  }
}
