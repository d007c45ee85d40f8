/*
 * Spring Boot tests for Job on the real context. One test finds the cron task that the scheduler
 * holds for Job.doWork. The other two call doWork directly, with an SdsListener on port 9011
 * catching the post, then read what was posted or what was logged.
 */
package com.valdanix.kqzb.task;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.util.StringUtils.countOccurrencesOf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdanix.kqzb.SdsListener;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;
import org.springframework.test.annotation.DirtiesContext;

/**
 * Runs on the shipped application.yml; the context closes after this class, so no cron tick
 * reaches the other tests' listeners.
 */
@SpringBootTest
@DirtiesContext
@ExtendWith(OutputCaptureExtension.class)
class JobTest {

    @Autowired
    private Job job;

    @Autowired
    private ScheduledTaskHolder scheduledTasks;

    @Test
    void startSchedulesDoWorkOnTheCronSetting() {
        // Passes if at least one registered task meets all three checks; the six-field expression
        // fires at second 0 of every fifth minute.
        assertThat(scheduledTasks.getScheduledTasks()).anySatisfy(task -> {
            assertThat(task.getTask()).isInstanceOf(CronTask.class);
            assertThat(((CronTask) task.getTask()).getExpression()).isEqualTo("0 */5 * * * *");
            assertThat(task.toString()).contains("Job.doWork");
        });
    }

    /**
     * Any cron tick during the test posts the same body, so every body is checked.
     */
    @Test
    void doWorkPostsRecordsUnderTheSettingsRegionId() throws Exception {
        try (SdsListener sds = new SdsListener(200)) {
            job.doWork();
            assertThat(sds.bodies).isNotEmpty().allSatisfy(body -> {
                // Takes only the first record of each body's params array.
                JSONObject record = JSON.parseObject(body).getJSONArray("params").getJSONObject(0);
                // The region id must come from the settings' city map and not be hard-coded.
                assertThat(record.getString("deviceCode")).isEqualTo("330381");
                // Entries follow the writer's key order, so index 8 is the REGION entry; it must
                // hold the region name.
                assertThat(record.getJSONArray("deviceFactorDataList").getJSONObject(8)
                        .getString("deviceFactorValue")).isEqualTo("瑯海区");
            });
        }
    }

    /**
     * An error reply and a server that isn't there each log the error, and doWork returns.
     */
    @Test
    void doWorkLogsAndReturnsWhenThePostFails(CapturedOutput output) throws Exception {
        // A 500 reply makes sendPost throw, and doWork must log that rather than propagate it.
        try (SdsListener sds = new SdsListener(500)) {
            job.doWork();
            // Shows that the post reached the listener, so the failure logged here is the error
            // reply and not a refused connection.
            assertThat(sds.bodies).isNotEmpty();
        }
        // The count after the first call is the baseline for the second.
        int logged = countOccurrencesOf(output.toString(), "save to sds is error!!!");
        assertThat(logged).isPositive();
        // The listener is closed, so this post is refused; a higher count shows that the
        // unreachable case also logs and returns.
        job.doWork();
        assertThat(countOccurrencesOf(output.toString(), "save to sds is error!!!")).isGreaterThan(logged);
    }
}
