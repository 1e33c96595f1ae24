/*
 * Holds one frame's image path and whether the grid adapters treat it as available.
 */
package com.dranoza.marrigecard.invitationcard;

public class AppFrameModel {

	public String FramePath;
	public Boolean IsAvailable;

	public AppFrameModel(String FramePath, Boolean IsAvailable ) {

		this.FramePath=FramePath;
		this.IsAvailable=IsAvailable;
	}
}
