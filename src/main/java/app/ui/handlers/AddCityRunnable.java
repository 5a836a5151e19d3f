/*
 * Appends one city to the static city list shared through Cities_List_Activity and refreshes that
 * activity's list view, working in one of two modes read from its upOrDown field. Each instance
 * carries one city's data and its rank within a batch of total cities. Mode 0 clears the old list
 * once per load, guarded by the activity's busy flag. Mode 1 saves the first visible row when rank
 * is 0 and restores it after the last rank, so the runnables of a batch must run in rank order.
 */
package app.ui.handlers;

import tat.example.ildar.seer.cities.Cities_List_Activity;

public final class AddCityRunnable implements Runnable {
    public final Cities_List_Activity activity;
    public final int cityId;
    public final double latitude;
    public final double longitude;
    public final String title;
    /**
     * Zero-based position of this city within its batch; total is the batch size, and in mode 1
     * rank 0 and rank total-1 mark the batch's first and last city.
     */
    public final int rank;
    public final int total;

    public AddCityRunnable(Cities_List_Activity activity, int cityId, double latitude, double longitude, String title, int rank, int total) {
        this.activity = activity;
        this.cityId = cityId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.rank = rank;
        this.total = total;
    }

    @Override
    public void run() {
        Cities_List_Activity activity = this.activity;
        int upDown = activity.upOrDown;
        
        // Any upOrDown value other than 0 or 1 adds nothing and leaves the list as it was.
        if (upDown == 0) {
            // Only the first runnable to see busy false clears the list, and it sets busy so later
            // runnables in the same load only append.
            if (!activity.busy) {
                activity.busy = true;
                Cities_List_Activity.cities.clear();
                activity.citiesList.setAdapter(activity.citiesAdapter);
            }
            Cities_List_Activity.cities.add(
                    new Cities_List_Activity.CityItem(
                            cityId,
                            latitude,
                            longitude,
                            title
                    )
            );
            activity.citiesList.setAdapter(activity.citiesAdapter);
        } else if (upDown == 1) {
            if (rank == 0) {
                // setAdapter resets the scroll position, so the row shown before the batch is
                // saved here and restored after the final append.
                activity.loadCounter = activity.citiesList.getFirstVisiblePosition();
            }
            Cities_List_Activity.cities.add(
                    new Cities_List_Activity.CityItem(
                            cityId,
                            latitude,
                            longitude,
                            title
                    )
            );
            activity.citiesList.setAdapter(activity.citiesAdapter);
            // Example: with total 5, only the runnable with rank 4 restores the selection, once
            // the whole batch is in the list.
            if (rank == total - 1) {
                activity.citiesList.setSelection(activity.loadCounter);
            }
        }
    }
}
