/*
 * Stand-in for the Wosmart wristband SDK's store (GlobalGreenDAO). The band is a device that isn't
 * rebuilt here; the heart-rate readings it reports are kept in memory for the run.
 */
package com.wosmart.ukprotocollibary.model.db;

import com.wosmart.ukprotocollibary.model.hrp.HrpData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GlobalGreenDAO {

    private static GlobalGreenDAO instance;
    private final List<HrpData> hrpData = new ArrayList<>();

    public static synchronized GlobalGreenDAO getInstance() {
        if (instance == null) {
            instance = new GlobalGreenDAO();
        }
        return instance;
    }

    public synchronized void saveHrpData(HrpData data) {
        hrpData.add(data);
    }

    /**
     * The readings of one day, oldest first; month is 1..12. The list is the caller's own.
     */
    public synchronized List<HrpData> loadHrpDataByDate(int year, int month, int day) {
        List<HrpData> result = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (HrpData data : hrpData) {
            c.setTime(data.getDate());
            if (c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) + 1 == month
                    && c.get(Calendar.DAY_OF_MONTH) == day) {
                result.add(data);
            }
        }
        return result;
    }
}
