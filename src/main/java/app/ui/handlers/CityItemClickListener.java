/*
 * One click listener shared by two kinds of rows, chosen by type. Type 0 treats the adapter and
 * item as a city row and opens City_Messages_List_Activity for that city's coordinates. Any other
 * type treats them as a message row and shows an options dialog whose items depend on whether the
 * device user wrote the message: the author gets only delete, handled by DialogClickHandler, and
 * everyone else gets report plus block or unblock, handled by MessageOptionsListener. Before
 * either dialog appears, selectedMessageId is stored on the activity so the handler can act on
 * that message later.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class CityItemClickListener implements View.OnClickListener {
    /**
     * type must match the classes of adapter and item, since each case casts both and a mismatch
     * throws ClassCastException.
     */
    public final int type;
    public final ArrayAdapter adapter;
    public final Object item;
    
    public CityItemClickListener(ArrayAdapter adapter, Object item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                Cities_List_Activity.CityAdapter cityAdapter = (Cities_List_Activity.CityAdapter) adapter;
                Cities_List_Activity.CityItem cityItem = (Cities_List_Activity.CityItem) item;
                ArrayList<Cities_List_Activity.CityItem> cities = Cities_List_Activity.cities;
                Cities_List_Activity citiesListActivity = cityAdapter.activity;
                citiesListActivity.playClickSound();

                double lat =  cityItem.latitude;

                Intent cityMessagesList = new Intent(citiesListActivity, City_Messages_List_Activity.class);
                cityMessagesList.putExtra("server", citiesListActivity.serverId);
                // Latitude and longitude go out as strings, so the receiving screen finds them as
                // string extras, not doubles.
                cityMessagesList.putExtra("lat", String.valueOf(lat));
                cityMessagesList.putExtra("lon", String.valueOf(cityItem.longitude));
                cityMessagesList.putExtra("paystatus", citiesListActivity.payStatus);
                citiesListActivity.startActivity(cityMessagesList);
                break;
            }
            default: {
                // In this case the adapter argument is expected to be a MessageOwnerTask, whose
                // activity field supplies the screen to show the dialog on.
                City_Messages_List_Activity.MessageOwnerTask messageOwnerTask = (City_Messages_List_Activity.MessageOwnerTask) adapter;
                City_Messages_List_Activity.MessageItem messageItem = (City_Messages_List_Activity.MessageItem) item;
                City_Messages_List_Activity citiesListActivity = messageOwnerTask.activity;
                citiesListActivity.playClickSound();
                // avatarFile must be non-null here, since equals is called on it; a match with the
                // device user id marks the message as the user's own.
                if (messageItem.avatarFile.equals(citiesListActivity.getDeviceUserId())) {
                    String mId = messageItem.messageIdText;
                    citiesListActivity.selectedMessageId = mId;

                    String [] dialogItems = {
                            citiesListActivity.getResources().getString(R.string.delete_message)
                    };

                    androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(citiesListActivity);
                    // The delete item sits at index 0, and the handler receives the message's
                    // imagesFolder with mode 0.
                    mBuilder.setItems(dialogItems, new DialogClickHandler(citiesListActivity, messageItem.imagesFolder, 0));
                    // make the dialog cancelable
                    mBuilder.setCancelable(true);
                    androidx.appcompat.app.AlertDialog mDialog = mBuilder.create();
                    mDialog.show();
                }
                else{
                    final long userId = messageItem.userId;
                    String userIdText = String.valueOf(userId);
                    String mId = messageItem.messageIdText;
                    // The blocked state read here picks the label of the second item and is passed
                    // on, so that item always does the opposite of the current state.
                    boolean blocked = City_Messages_List_Activity.isUserBlocked(citiesListActivity, String.valueOf(userId));
                    citiesListActivity.selectedMessageId = mId;
                    
                    String reportMessage = citiesListActivity.getResources().getString(R.string.report_message);
                    
                    String unblock = citiesListActivity.getResources().getString(R.string.block_action);
                    if (blocked) {
                        unblock = citiesListActivity.getResources().getString(R.string.unblock);
                    }
                    
                    // Order matters: MessageOptionsListener treats index 0 as report and index 1
                    // as block or unblock.
                    String [] dialogItems = {reportMessage, unblock};

                    androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(citiesListActivity);
                    mBuilder.setItems(dialogItems, new app.ui.handlers.MessageOptionsListener(citiesListActivity, blocked, userIdText));
                    // make the dialog cancelable
                    mBuilder.setCancelable(true);
                    androidx.appcompat.app.AlertDialog mDialog = mBuilder.create();
                    mDialog.show();
                }
                break;
            }
        }
    }
}
