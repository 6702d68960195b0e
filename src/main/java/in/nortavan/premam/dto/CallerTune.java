/*
 * Holds a caller-tune code for each of eight mobile operators, with one field and one setter
 * apiece; each code stays null until its setter runs. The class has no getters, and AppTest
 * expects a CallerTune table in the schema.
 */
package in.nortavan.premam.dto;

public class CallerTune {

    private String airtelCallerToneCode;
    private String ideaCallerToneCode;
    private String vodafoneCallerToneCode;
    private String bsnlCallerToneCode;
    private String docomoCallerToneCode;
    private String aircelCallerToneCode;
    private String uninirCallerToneCode;
    private String mtsCallerToneCode;

    public void setAirtelCallerToneCode(String code) { airtelCallerToneCode = code; }
    public void setIdeaCallerToneCode(String code) { ideaCallerToneCode = code; }
    public void setVodafoneCallerToneCode(String code) { vodafoneCallerToneCode = code; }
    public void setBsnlCallerToneCode(String code) { bsnlCallerToneCode = code; }
    public void setDocomoCallerToneCode(String code) { docomoCallerToneCode = code; }
    public void setAircelCallerToneCode(String code) { aircelCallerToneCode = code; }
    public void setUninirCallerToneCode(String code) { uninirCallerToneCode = code; }
    public void setMtsCallerToneCode(String code) { mtsCallerToneCode = code; }
}
