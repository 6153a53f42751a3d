/*
 * Hosts the login fragment and keeps the state shared by the account-opening steps in public
 * fields that those steps read and fill in. getCityList builds the city picker's rows from a raw
 * text resource. Each change of leading letter adds a header row.
 */
package com.evtanix.android.fundtrade.activity;

import android.os.Bundle;

import com.evtanix.android.fundtrade.R;
import com.evtanix.android.fundtrade.fragment.LoginFragment;
import com.evtanix.android.fundtrade.obj.BankInfo;
import com.evtanix.android.fundtrade.obj.StatusFlagBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 登录与开户
 */
public class FundTradeLoginActivity extends BaseActivity {
	// 开户各步共用的数据：第一步的注册信息，第二步加上 seq、branchBank，第三步加上 capitalAcco
	public HashMap<String, Object> openAccountData = null;
	// 第二步发出的银行卡信息，第三步在其上补充后提交开户
	public JSONObject payConnectInfo = null;
	// 第一步选择的银行
	public BankInfo selectedBank = null;
	// 第二步选择的开户城市
	public StatusFlagBean selectedCity = null;
	// 为 true 时开户第一步的返回键关闭整个界面
	public boolean finishOnBack = false;
	public AccountConfig accountConfig = new AccountConfig();

	/**
	 * 开户设置：邮件类型 "2" 表示在应用内继续开户，其他值表示发邮件后继续；营业部代码
	 */
	public static class AccountConfig {
		public String mailType = "2";
		public String branchCode = "103";

		public String getMailType() {
			return mailType;
		}

		public String getBranchCode() {
			return branchCode;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addFragment(new LoginFragment());
	}

	/**
	 * 开户城市列表（res/raw/city_list.txt，每行：首字母,省份,城市，按首字母排好序），
	 * 每个字母前插入一个字母标题行
	 */
	public ArrayList getCityList() {
		ArrayList cityList = new ArrayList();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getResources().openRawResource(R.raw.city_list), "UTF-8"));
			String line;
			String letter = "";
			// Example: the lines "A,P1,C1", "A,P1,C2" and "B,P2,C3" give header A, C1, C2, header
			// B, C3. A header is added only when the letter differs from the letter of the
			// previous line.
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split(",");
				// Lines without exactly three comma-separated fields are skipped, and so are blank
				// lines, which split into one field.
				if (parts.length != 3) {
					continue;
				}
				// letter starts empty, so the first valid line always opens a header. Because only
				// a change from the previous letter adds one, an unsorted file would get repeated
				// headers for the same letter.
				if (!parts[0].equals(letter)) {
					letter = parts[0];
					StatusFlagBean group = new StatusFlagBean();
					// Header rows set flag and use the letter as both text and name; city rows set
					// text, city and province instead.
					group.flag = true;
					group.text = letter;
					group.name = letter;
					cityList.add(group);
				}
				StatusFlagBean city = new StatusFlagBean();
				city.text = parts[2];
				city.city = parts[2];
				city.province = parts[1];
				cityList.add(city);
			}
			reader.close();
		} catch (IOException e) {
			// On a read error the rows gathered so far are returned, which may be an empty list.
			e.printStackTrace();
		}
		return cityList;
	}
}
