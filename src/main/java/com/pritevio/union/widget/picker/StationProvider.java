/*
 * Feeds a two-level linked wheel picker from a station list. The first level is the given
 * stations, and the second level is the child list of the station chosen at the first level. The
 * third level is hidden and empty. Lookups by name return the index of the first match, falling
 * back to 0 when no name matches.
 */
package com.pritevio.union.widget.picker;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.pritevio.union.http.response.StationBean;

import java.util.ArrayList;
import java.util.List;

public class StationProvider implements LinkageProvider {

    private List<StationBean> firstData;

    public StationProvider(List<StationBean> firstData) {
        this.firstData = firstData;
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }

    @Override
    public boolean thirdLevelVisible() {
        return false;
    }

    @Override
    public List<StationBean> provideFirstData() {
        return firstData;
    }

    @Override
    public List<StationBean> linkageSecondData(int firstIndex) {
        List<StationBean> secondData = firstData.get(firstIndex).getChild();
        return secondData;
    }

    @Override
    public List<String> linkageThirdData(int firstIndex, int secondIndex) {
        return new ArrayList<>();
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        // Starts at 0, so an unknown or null value selects the first station.
        int index = 0;
        for (int i = 0; i < firstData.size(); i++) {
            if (firstData.get(i).getName().equals(firstValue)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        int index = 0;
        // Searches in the same way within the children of the station at firstIndex; for children
        // named x and y, the value y gives 1.
        List<StationBean> secondData = firstData.get(firstIndex).getChild();
        for (int i = 0; i < secondData.size(); i++) {
            if (secondData.get(i).getName().equals(secondValue)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        // The third level is hidden, so its index is always 0.
        int index = 0;
        return index;
    }

}
