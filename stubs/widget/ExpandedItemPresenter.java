package widget;

import menu.ExpandableMenuItem;

/** Stand-in for appcompat's Toolbar.ExpandedActionViewMenuPresenter: the item whose action view is expanded. */
public class ExpandedItemPresenter {
    public ExpandableMenuItem expandedItem;
}
