/*
 * Boots the Spring application, scanning components across all com.valdanix packages rather than
 * only this one, and turns on scheduled task execution.
 */
package com.valdanix.kqzb;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication(scanBasePackages = {"com.valdanix"})
@EnableScheduling
public class WZZTKqzbMainApplication {

	public static void main(String[] args){
		SpringApplication.run(WZZTKqzbMainApplication.class,args);
	}
}
