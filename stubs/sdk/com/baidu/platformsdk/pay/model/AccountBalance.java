// Stand-in for the Baidu platform SDK's AccountBalance (com.baidu.platformsdk.pay.model), which no
// registry serves: the account balance MoneyUtils reads (balance, exchange rate and base).
package com.baidu.platformsdk.pay.model;

public class AccountBalance {
	/**
	 * Never set here, unlike the SDK, which fills these from the account.
	 */
	private float balance;
	private float exchangeRate = 1;
	private float exchangeBase = 1;

	public float getBalance() { return balance; }

	public float getExchangeRate() { return exchangeRate; }

	public float getExchangeBase() { return exchangeBase; }
}
