/*
 * Models the login response: a list of user rows under "Table", each carrying account, role,
 * financial-year and FTP upload settings. Gson fills the rows through the annotations, matching
 * JSON keys case-sensitively. Both classes implement Serializable, so a parsed response can be
 * passed on through Java serialization. The order in which fields and accessors are declared has
 * no effect on either process.
 */
package com.fenbevex.mazakdrs.restrofitApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginMazakPojo implements Serializable {

    /**
     * Package-private and null until Gson sets it, so a response without a "Table" key leaves
     * getTable returning null.
     */
    @SerializedName("Table")
    @Expose
    ArrayList<LoginTable> Table;

    public ArrayList<LoginTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<LoginTable> table) {
        Table = table;
    }

    /**
     * Non-static inner class, so each serialized row also carries a reference to its enclosing
     * LoginMazakPojo, which therefore has to be Serializable as well, and is.
     */
    public class LoginTable implements Serializable {
        @SerializedName("UserName")
        @Expose
        String UserName;

        @SerializedName("Server")
        @Expose
        String Server;

        @SerializedName("Port")
        @Expose
        String Port;

        @SerializedName("FtpPwd")
        @Expose
        String FtpPwd;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * The key is lowercase "userid", unlike the capitalised keys elsewhere, so a field spelled
         * "UserId" in the JSON would not fill it.
         */
        @SerializedName("userid")
        @Expose
        String userid;






        @SerializedName("FtpUserName")
        @Expose
        String FtpUserName;

        public String getServer() {
            return Server;
        }

        public void setServer(String server) {
            Server = server;
        }

        public String getPort() {
            return Port;
        }

        public void setPort(String port) {
            Port = port;
        }

        public String getFtpPwd() {
            return FtpPwd;
        }

        public void setFtpPwd(String ftpPwd) {
            FtpPwd = ftpPwd;
        }

        public String getFtpUserName() {
            return FtpUserName;
        }

        public void setFtpUserName(String ftpUserName) {
            FtpUserName = ftpUserName;
        }

        public String getFtpUploadFolderPath() {
            return FtpUploadFolderPath;
        }

        public void setFtpUploadFolderPath(String ftpUploadFolderPath) {
            FtpUploadFolderPath = ftpUploadFolderPath;
        }

        public boolean isUpTo25Days() {
            return UpTo25Days;
        }

        public void setUpTo25Days(boolean upTo25Days) {
            UpTo25Days = upTo25Days;
        }

        @SerializedName("FtpUploadFolderPath")
        @Expose
        String FtpUploadFolderPath;

        /**
         * Primitive boolean, so an absent key leaves it false rather than null.
         */
        @SerializedName("UpTo25Days")
        @Expose
        boolean UpTo25Days;

        @SerializedName("Password")
        @Expose
        String Password;

        @SerializedName("UserType")
        @Expose
        String UserType;

        /**
         * RoleId, IsAdmin, IsActive and YearId are Strings. Gson's String reading also accepts
         * JSON numbers and booleans, so 3 arrives as "3" and true as "true", and any comparison
         * has to be made on text.
         */
        @SerializedName("RoleId")
        @Expose
        String RoleId;

        @SerializedName("IsAdmin")
        @Expose
        String IsAdmin;

        @SerializedName("IsActive")
        @Expose
        String IsActive;

        @SerializedName("FinYear")
        @Expose
        String FinYear;

        @SerializedName("YearId")
        @Expose
        String YearId;

        public String getPassword() {
            return Password;
        }

        public void setPassword(String password) {
            Password = password;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserType() {
            return UserType;
        }

        public void setUserType(String userType) {
            UserType = userType;
        }

        public String getRoleId() {
            return RoleId;
        }

        public void setRoleId(String roleId) {
            RoleId = roleId;
        }

        public String getIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(String isAdmin) {
            IsAdmin = isAdmin;
        }

        public String getIsActive() {
            return IsActive;
        }

        public void setIsActive(String isActive) {
            IsActive = isActive;
        }

        public String getFinYear() {
            return FinYear;
        }

        public void setFinYear(String finYear) {
            FinYear = finYear;
        }

        public String getYearId() {
            return YearId;
        }

        public void setYearId(String yearId) {
            YearId = yearId;
        }
    }
}
