/*
 * ButterKnife binding for DrawerMenuFragment that sets up click handlers only, with no bound
 * fields. The constructor looks up seven rows by id, keeps each one in a field and gives it a
 * debouncing listener that calls the matching handler on the fragment. unbind later removes every
 * listener and drops the stored views.
 */
package technology.speed.speedtechnology.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class DrawerMenuFragment_ViewBinding implements Unbinder {
  private DrawerMenuFragment target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View viewHideDrawerIcon;

  private View viewDrawerHome;

  private View viewDrawerDetail;

  private View viewDrawerProfile;

  private View viewDrawerMachine;

  private View viewDrawerAbout;

  private View viewDrawerLogout;

  public DrawerMenuFragment_ViewBinding(final DrawerMenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.ivHideDrawerIcon, "method 'onHideDrawerButtonClicked'");
    viewHideDrawerIcon = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a task
    // posted after the first click has run, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHideDrawerButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDrawerHome, "method 'onHomeButtonClicked'");
    viewDrawerHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDrawerDetail, "method 'onDetailButtonClicked'");
    viewDrawerDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDrawerProfile, "method 'onProfileButtonClicked'");
    viewDrawerProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDrawerMachine, "method 'onMachineButtonClicked'");
    viewDrawerMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMachineButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDrawerAbout, "method 'onAboutButtonClicked'");
    viewDrawerAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDrawerLogout, "method 'onDrawerLogoutButtonClicked'");
    viewDrawerLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDrawerLogoutButtonClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Nulling target does not stop the anonymous listeners, because they captured the
    // constructor's target. Removing each listener is what ends the calls into the fragment.
    viewHideDrawerIcon.setOnClickListener(null);
    viewHideDrawerIcon = null;
    viewDrawerHome.setOnClickListener(null);
    viewDrawerHome = null;
    viewDrawerDetail.setOnClickListener(null);
    viewDrawerDetail = null;
    viewDrawerProfile.setOnClickListener(null);
    viewDrawerProfile = null;
    viewDrawerMachine.setOnClickListener(null);
    viewDrawerMachine = null;
    viewDrawerAbout.setOnClickListener(null);
    viewDrawerAbout = null;
    viewDrawerLogout.setOnClickListener(null);
    viewDrawerLogout = null;
  }
}
