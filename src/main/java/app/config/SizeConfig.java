/*
 * A lazily created shared holder for three parallel sets of five integer size steps, each set
 * starting at 15, 40, 40, 70 and 100. The fields are public and mutable, so a change made through
 * the instance is seen by every later caller.
 */
package app.config;

public class SizeConfig {
    private static SizeConfig instance;
    public int sizeStep1 = 15;
    public int sizeStep2 = 40;
    public int sizeStep3 = 40;
    public int sizeStep4 = 70;
    public int sizeStep5 = 100;

    public int altSizeStep1 = 15;
    public int altSizeStep2 = 40;
    public int altSizeStep3 = 40;
    public int altSizeStep4 = 70;
    public int altSizeStep5 = 100;

    public int thirdSizeStep1 = 15;
    public int thirdSizeStep2 = 40;
    public int thirdSizeStep3 = 40;
    public int thirdSizeStep4 = 70;
    public int thirdSizeStep5 = 100;

    public static SizeConfig getInstance(){
        if(instance==null){
            instance  = new SizeConfig();
        }
        return instance;
    }

}
