/*
 * Turns a list of string maps into nested device records and posts them as JSON in one request.
 * For each input map, one DeviceFactorsData is built with the region id as device code, plus a
 * list of sixteen DeviceFactorData entries. Each entry carries the same region id as device id,
 * type ENVIR, a fixed factor code, the map's value under that code and a fresh millisecond
 * timestamp. The records are gathered into an array under the single key "params", wrapped in a
 * fastjson JSONObject and sent with JsonRequest.sendPost in utf-8. The class holds no state but
 * its logger, and toSave is static, so no instance or call order is needed.
 */
package com.valdanix.kqzb.utils;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.kqzb.pojo.DeviceFactorData;
import com.valdanix.kqzb.pojo.DeviceFactorsData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class saveKqzbData {

    private static final Logger log = LoggerFactory.getLogger(saveKqzbData.class);
    /**
     * kqzbData must not be null because it is iterated directly; an empty list skips the loop and
     * still posts a body whose "params" array has length 0. regionId is copied unchanged into
     * every record and entry, so a null id is sent as null.
     */
    public static void toSave(List<Map<String, String>> kqzbData, String regionId) throws IOException {

        Map<String,Object> factorsDataMap = new HashMap<>();
        List<DeviceFactorsData> deviceFactorsDataList = new ArrayList<>();
        List<DeviceFactorData> deviceFactorDataList = new ArrayList<>();
        // each input map becomes one DeviceFactorsData holding one factor entry per key
        for (Map<String, String> data: kqzbData) {
            DeviceFactorData deviceFactorData = null;
            // One record per input map, so the output order follows the input list order.
            DeviceFactorsData deviceFactorsData = new DeviceFactorsData();
            deviceFactorsData.setDeviceCode(regionId);
            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("CQCS");
            // Map.get returns null for a code missing from the input, so that entry's value is
            // null rather than the entry being skipped.
            deviceFactorData.setDeviceFactorValue(data.get("CQCS"));
            // The time is read separately for each entry, so entries in one record can differ by a
            // few milliseconds.
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("SITENAME");
            deviceFactorData.setDeviceFactorValue(data.get("SITENAME"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("O3");
            deviceFactorData.setDeviceFactorValue(data.get("O3"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("ZSLB");
            deviceFactorData.setDeviceFactorValue(data.get("ZSLB"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("DJ");
            deviceFactorData.setDeviceFactorValue(data.get("DJ"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("TIME");
            deviceFactorData.setDeviceFactorValue(data.get("TIME"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("CO");
            deviceFactorData.setDeviceFactorValue(data.get("CO"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("PM2D5");
            deviceFactorData.setDeviceFactorValue(data.get("PM2D5"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("REGION");
            // This entry carries the raw REGION text from the input, while deviceId carries the id
            // that the caller resolved from it.
            deviceFactorData.setDeviceFactorValue(data.get("REGION"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("NO2");
            deviceFactorData.setDeviceFactorValue(data.get("NO2"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);


            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("CODE");
            deviceFactorData.setDeviceFactorValue(data.get("CODE"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("SO2");
            deviceFactorData.setDeviceFactorValue(data.get("SO2"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("AQI");
            deviceFactorData.setDeviceFactorValue(data.get("AQI"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("O3_8");
            deviceFactorData.setDeviceFactorValue(data.get("O3_8"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("PM10");
            deviceFactorData.setDeviceFactorValue(data.get("PM10"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);

            deviceFactorData = new DeviceFactorData();
            deviceFactorData.setDeviceId(regionId);
            deviceFactorData.setDeviceType("ENVIR");
            deviceFactorData.setDeviceFactorCode("YX");
            deviceFactorData.setDeviceFactorValue(data.get("YX"));
            deviceFactorData.setAcquisitionDatetime(System.currentTimeMillis());
            deviceFactorDataList.add(deviceFactorData);
            // Attaches the sixteen entries of this map, in the fixed order coded above, before the
            // record is added to the output list.
            deviceFactorsData.setDeviceFactorDataList(deviceFactorDataList);
            deviceFactorsDataList.add(deviceFactorsData);
            deviceFactorDataList = new ArrayList<>();
        }
        // The array is sized from the list. Two input maps give an array of length 2.
        // The body shape is {"params":[record, ...]}, with one array element per input map.
        factorsDataMap.put("params",deviceFactorsDataList.toArray(new DeviceFactorsData[deviceFactorsDataList.size()]));
        // Wrapping the map gives a JSON object whose only top-level key is "params".
        JSONObject json = new JSONObject(factorsDataMap);
        // The target is a fixed endpoint on the local host at port 9011; pointing at another
        // service means editing this literal.
        String saveUrl = "http://localhost:9011/sds/deviceFactorData/addDeviceFactorsData";
        // Nothing else in toSave throws IOException, so the declared IOException can only come
        // from this send; Job catches it and logs it.
        JsonRequest.sendPost(saveUrl,json,"utf-8");
    }
}
