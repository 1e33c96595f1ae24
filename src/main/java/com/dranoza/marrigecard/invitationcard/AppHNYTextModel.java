/*
 * Holds a frame number and up to four text slots, each with text, size, colour string, x and y
 * position, and font name.
 */
package com.dranoza.marrigecard.invitationcard;

public class AppHNYTextModel {


	public int x1, y1,	textsize1, x2, y2,	textsize2, x3, y3,	textsize3, x4, y4,	textsize4, no_frame;
	public String name1, color1, font1, name2, color2, font2, name3, color3, font3, name4, color4, font4;

	/**
	 * Each slot comes as six arguments in the order name, size, colour, x, y, font. Swapping two
	 * arguments of the same type, such as x and y, still compiles.
	 */
	public AppHNYTextModel(int no_frame, String name1, int size1, String color1, int x_1, int y_1,String font1,
						   String name2, int size2, String color2, int x_2, int y_2,String font2,
						   String name3, int size3, String color3, int x_3, int y_3,String font3,
						   String name4, int size4, String color4, int x_4, int y_4,String font4) {
		this.no_frame=no_frame;

		this.name1=name1;
		this.textsize1 =size1;
		this.color1=color1;
		this.x1=x_1;
		this.y1=y_1;
		this.font1=font1;


		this.name2=name2;
		this.textsize2 =size2;
		this.color2=color2;
		this.x2=x_2;
		this.y2=y_2;
		this.font2=font2;


		this.name3=name3;
		this.textsize3 =size3;
		this.color3=color3;
		this.x3=x_3;
		this.y3=y_3;
		this.font3=font3;



		this.name4=name4;
		this.textsize4 =size4;
		this.color4=color4;
		this.x4=x_4;
		this.y4=y_4;
		this.font4=font4;

	}

}
