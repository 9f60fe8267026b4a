// Stand-in for MagicIndicator's IPagerTitleView (library not served): a title view told when it is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected();

    void onDeselected();
}
