/*
 * One click listener whose kind selects the target type. Kind 0 handles a WebPageView's back and
 * refresh buttons, but only when the page has a listener. Kind 1 collapses the expanded action
 * view of a Toolbar's presenter, if there is one. Every other kind, including kind 2 set by the
 * ToolbarWrapper constructor, takes the ToolbarWrapper branch.
 */
package app.web;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import async.DispatchRunnable;

import menu.ExpandableMenuItem;

import widget.ExpandedItemPresenter;
import widget.ToolbarWrapper;

public final class ClickDispatcher
  implements View.OnClickListener
{
  public final int kind;
  public final Object target;
  
  public ClickDispatcher(ViewGroup target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }
  
  public ClickDispatcher(ToolbarWrapper wrapper)
  {
    kind = 2;
    target = wrapper;
    wrapper.toolbar.getContext();
  }
  
  @Override
  public void onClick(View v)
  {
    if (kind == 0)
    {
      WebPageHost listener = ((WebPageView)target).listener;
      if (listener != null)
      {
        // The clicked button is disabled before acting, and a kind-7 DispatchRunnable for it is
        // posted on the page's handler 256 ms later.
        v.setEnabled(false);
        WebPageView.handler.postDelayed(new DispatchRunnable(v, 7), 256L);
        WebPageView page = (WebPageView)target;
        if (v == page.backButton)
        {
          // The listener is cast to the container, and back and reload run while holding its lock,
          // the same lock the chrome client takes.
          WebPageContainer container = (WebPageContainer)listener;
          synchronized (container)
          {
            container.goBack();
          }
        }
        else if (v == page.refreshButton)
        {
          synchronized ((WebPageContainer)listener)
          {
            page.getWebView().reload();
            // Not GONE: the refresh button keeps its layout space while hidden during
            // reload.
            page.getRefreshButton().setVisibility(View.INVISIBLE);
          }
        }
      }
    }
    else if (kind == 1)
    {
      ExpandedItemPresenter presenter = ((Toolbar)target).K;
      ExpandableMenuItem item;
      if (presenter == null) {
        item = null;
      } else {
        item = presenter.expandedItem;
      }
      if (item != null) {
        item.collapseActionView();
      }
    }
    else
    {
      ToolbarWrapper wrapper = (ToolbarWrapper)target;
      if (wrapper.callback != null) {
        wrapper.getClass();
      }
    }
  }
}
