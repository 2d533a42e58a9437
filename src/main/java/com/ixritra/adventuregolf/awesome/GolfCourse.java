/*
 * Holds one course's data: display text, image names, per-star score values, difficulty, par,
 * colour and its holes. The constructor sets only the name, and every other field is assigned
 * directly. getHole turns a 1-based hole number into an array index.
 */
package com.ixritra.adventuregolf.awesome;

public class GolfCourse {

    public  String name;
    public  String shortDescription;
    public  String imageName;
    public  String rollOverImage;
    public  Hole[] holes;
    public  String longDescription;
    public Integer scoreForStarRating1;
    public Integer scoreForStarRating2;
    public Integer scoreForStarRating3;
    public Integer scoreForStarRating4;
    public Integer scoreForStarRating5;
    public String difficulty;
    public Integer Par;
    public String courseColor;

    public Integer selfieHoleNo;

    //CONSTRUCTOR
    public GolfCourse(String startName){
        this.name= startName;
    }

    public  String getImageName(){
        return this.imageName;
    }

    public String getRollOverImage() {
        return this.rollOverImage;
    }

    public void setImageName (String setImageName){
        this.imageName=setImageName;
    }

    /**
     * Hole 1 maps to holes[0]. A number outside 1 to holes.length throws
     * ArrayIndexOutOfBoundsException, and holes must be assigned first.
     */
    public Hole getHole(int theHoleNumber){
        return this.holes[theHoleNumber-1]; //offset zero index
    }

}
