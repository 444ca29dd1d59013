/*
 * Holds three ServerTelBean entries, one each for computer, mobile and platform service numbers.
 */
package dalneria.gingkgoschool.bean;

public class ServerTelRequestBean {

    /**
     * The fields are package-private, and any of them is null until its setter is called.
     */
    ServerTelBean computer;
    ServerTelBean mobile;
    ServerTelBean platform;

    public ServerTelBean getMobile() {
        return mobile;
    }

    public void setMobile(ServerTelBean mobile) {
        this.mobile = mobile;
    }

    public ServerTelBean getPlatform() {
        return platform;
    }

    public void setPlatform(ServerTelBean platform) {
        this.platform = platform;
    }

    public ServerTelBean getComputer() {
        return computer;
    }

    public void setComputer(ServerTelBean computer) {
        this.computer = computer;
    }
}
