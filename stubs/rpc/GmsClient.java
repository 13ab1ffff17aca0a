// Stand-in for a messaging library's RPC client that asks for registration ids.
package rpc;

public class GmsClient {
}
